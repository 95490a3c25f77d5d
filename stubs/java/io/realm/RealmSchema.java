package io.realm;

import java.util.HashMap;
import java.util.Map;

/** Stands in for io.realm.RealmSchema: the store's tables, by class name (the model's simple name). */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> tables = new HashMap<>();

    RealmSchema() {
    }

    public synchronized boolean contains(String className) {
        return tables.containsKey(className);
    }

    public synchronized RealmObjectSchema get(String className) {
        return tables.get(className);
    }

    public synchronized RealmObjectSchema create(String className) {
        if (tables.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema table = new RealmObjectSchema(this, className);
        tables.put(className, table);
        return table;
    }

    /** The table of a model class, made from its fields and @PrimaryKey the first time. */
    synchronized RealmObjectSchema tableFor(Class<?> clazz) {
        RealmObjectSchema table = tables.get(clazz.getSimpleName());
        if (table == null) {
            table = create(clazz.getSimpleName());
            table.addFieldsOf(clazz);
        }
        return table;
    }
}
