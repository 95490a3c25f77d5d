package io.realm;

/** Stands in for io.realm.RealmMigration: run when a store is opened with a higher schema version. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
