package io.realm;

/** Stands in for io.realm.Sort. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
