/*
 * Values live only in the model objects' own Java fields, which schema calls reach by reflection;
 * addField and addPrimaryKey accept any field type, where Realm throws IllegalArgumentException
 * for types it cannot store or use as a key.
 */
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import io.realm.annotations.PrimaryKey;

/**
 * Stands in for io.realm.RealmObjectSchema: one table, its fields, primary key and stored objects.
 * The values live in the model objects' own fields, reached by name.
 */
public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    final RealmSchema owner;
    final String className;
    final Map<String, Class<?>> fields = new LinkedHashMap<>();
    String primaryKey;
    final List<RealmObject> rows = new ArrayList<>();

    RealmObjectSchema(RealmSchema owner, String className) {
        this.owner = owner;
        this.className = className;
    }

    public boolean hasField(String fieldName) {
        synchronized (owner) {
            return fields.containsKey(fieldName);
        }
    }

    /** Adds a field; the stored objects get its empty value (0, false or null). */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        // A stored object gets the empty value only if its own class declares a Java field of that
        // name, and the value follows that Java field's type; Realm instead adds the column to
        // every object in the table.
        synchronized (owner) {
            if (fields.containsKey(fieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
            }
            fields.put(fieldName, fieldType);
            for (RealmObject row : rows) {
                Field field = find(row.getClass(), fieldName);
                if (field != null) {
                    set(field, row, emptyValue(field.getType()));
                }
            }
            return this;
        }
    }

    /** Makes the field the primary key; the stored objects must hold distinct values in it. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        synchronized (owner) {
            if (!fields.containsKey(fieldName)) {
                throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
            }
            if (primaryKey != null) {
                throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
            }
            Set<Object> seen = new HashSet<>();
            for (RealmObject row : rows) {
                if (!seen.add(read(row, fieldName))) {
                    throw new IllegalArgumentException("Field \"" + fieldName + "\" cannot be made a primary key: it holds duplicate values");
                }
            }
            primaryKey = fieldName;
            return this;
        }
    }

    /** Runs the function on every stored object of the table. */
    public RealmObjectSchema transform(Function function) {
        synchronized (owner) {
            for (RealmObject row : new ArrayList<>(rows)) {
                function.apply(new DynamicRealmObject(this, row));
            }
            return this;
        }
    }

    void addFieldsOf(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            fields.put(field.getName(), field.getType());
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                primaryKey = field.getName();
            }
        }
    }

    RealmObject findByPrimaryKey(Object key) {
        for (RealmObject row : rows) {
            if (same(read(row, primaryKey), key)) {
                return row;
            }
        }
        return null;
    }

    static RealmObject newInstance(Class<? extends RealmObject> clazz) {
        try {
            Constructor<? extends RealmObject> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a constructor without arguments", e);
        }
    }

    static void copyFields(RealmObject from, RealmObject to) {
        for (Field field : persistedFields(from.getClass())) {
            try {
                set(field, to, field.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The model's own fields, from its class up to RealmObject, less static and transient ones. */
    private static List<Field> persistedFields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    private static Field find(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String fieldName) {
        Field field = find(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Illegal Argument: Field '" + fieldName + "' does not exist on '" + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    static Object read(Object row, String fieldName) {
        try {
            return field(row.getClass(), fieldName).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Object row, String fieldName, Object value) {
        set(field(row.getClass(), fieldName), row, value);
    }

    private static void set(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object emptyValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }

    /** Equality as a query sees it: whole numbers compare by value whatever their width. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isWhole(a) && isWhole(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static boolean isWhole(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }
}
