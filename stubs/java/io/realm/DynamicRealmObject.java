package io.realm;

/** Stands in for io.realm.DynamicRealmObject: one stored object, its fields reached by name. */
public class DynamicRealmObject {

    private final RealmObjectSchema table;
    private final RealmObject row;

    DynamicRealmObject(RealmObjectSchema table, RealmObject row) {
        this.table = table;
        this.row = row;
    }

    public void setString(String fieldName, String value) {
        if (!table.hasField(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field '" + fieldName + "' does not exist.");
        }
        RealmObjectSchema.write(row, fieldName, value);
    }
}
