package io.realm;

/** Stands in for io.realm.DynamicRealm: the store as a migration sees it, by class name. */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
