package io.realm;

/**
 * Stands in for io.realm.RealmObject. The app's models extend it with plain fields; a stored
 * object is the one the queries return, so its setters change the stored values.
 */
public abstract class RealmObject {

    /** The table holding this object, null while it is not stored. */
    transient RealmObjectSchema table;

    public final void deleteFromRealm() {
        RealmObjectSchema stored = table;
        if (stored == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        Realm.checkWriteOnThisThread();
        synchronized (stored.owner) {
            stored.rows.remove(this);
        }
        table = null;
    }
}
