package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for io.realm.Realm of realm-android-library, whose native core runs on Android only.
 * The objects live in memory for as long as the application passed to {@link #init(Context)}: a
 * new application starts an empty store. As in Realm, each thread holds one counted instance, and
 * writes are allowed only inside that instance's transaction. Committed data is seen at once by
 * every instance.
 */
public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /** The tables of the store, null until it is first opened. */
    private static RealmSchema store;
    private static long storeVersion;
    private static final ThreadLocal<Realm> threadInstance = new ThreadLocal<>();

    final RealmSchema schema;
    private final RealmConfiguration configuration;
    private int references = 1;
    private boolean inTransaction;

    private Realm(RealmSchema schema, RealmConfiguration configuration) {
        this.schema = schema;
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application != applicationContext) {
            applicationContext = application;
            store = null;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm cached = threadInstance.get();
        if (cached != null && cached.references > 0 && cached.schema == store
                && cached.configuration == defaultConfiguration) {
            cached.references++;
            return cached;
        }
        Realm realm = new Realm(open(defaultConfiguration), defaultConfiguration);
        threadInstance.set(realm);
        return realm;
    }

    /** Creates the store at the configuration's version, or migrates it up to that version. */
    private static RealmSchema open(RealmConfiguration configuration) {
        long version = configuration.schemaVersion;
        if (store == null) {
            store = new RealmSchema();
            storeVersion = version;
        } else if (version < storeVersion) {
            throw new IllegalArgumentException("Provided schema version " + version
                    + " is less than last set version " + storeVersion + ".");
        } else if (version > storeVersion) {
            if (configuration.migration != null) {
                synchronized (store) {
                    configuration.migration.migrate(new DynamicRealm(store), storeVersion, version);
                }
            }
            storeVersion = version;
        }
        return store;
    }

    /** Reads always see the last commit, so there is nothing to fetch; the instance must be open. */
    public void refresh() {
        checkOpen();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        checkInTransaction();
        inTransaction = false;
    }

    /**
     * Stores a copy of the object, or when a stored object has the same primary key, copies the
     * values into that one. Returns the stored object.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (schema) {
            RealmObjectSchema table = schema.tableFor(object.getClass());
            if (table.primaryKey == null) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
            }
            if (object.table == table) {
                return object;
            }
            RealmObject row = table.findByPrimaryKey(RealmObjectSchema.read(object, table.primaryKey));
            if (row == null) {
                row = RealmObjectSchema.newInstance(object.getClass());
                row.table = table;
                table.rows.add(row);
            }
            RealmObjectSchema.copyFields(object, row);
            return (E) row;
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkOpen();
        checkInTransaction();
        synchronized (schema) {
            RealmObjectSchema table = schema.get(clazz.getSimpleName());
            if (table != null) {
                table.rows.removeIf(row -> {
                    if (!clazz.isInstance(row)) {
                        return false;
                    }
                    row.table = null;
                    return true;
                });
            }
        }
    }

    /** Each getDefaultInstance is closed once; the last close ends the instance and any open write. */
    @Override
    public void close() {
        if (references <= 0) {
            return;
        }
        references--;
        if (references == 0) {
            inTransaction = false;
            if (threadInstance.get() == this) {
                threadInstance.remove();
            }
        }
    }

    public boolean isClosed() {
        return references <= 0;
    }

    /** The stored objects of the class, in the order they were stored. */
    <E> List<E> rows(Class<E> clazz) {
        checkOpen();
        List<E> rows = new ArrayList<>();
        synchronized (schema) {
            RealmObjectSchema table = schema.get(clazz.getSimpleName());
            if (table != null) {
                for (RealmObject row : table.rows) {
                    if (clazz.isInstance(row)) {
                        rows.add(clazz.cast(row));
                    }
                }
            }
        }
        return rows;
    }

    /** Deleting a stored object needs an open write on this thread's instance. */
    static void checkWriteOnThisThread() {
        Realm realm = threadInstance.get();
        if (realm == null || !realm.inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private void checkOpen() {
        if (references <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
