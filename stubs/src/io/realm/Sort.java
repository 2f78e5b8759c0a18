package io.realm;

/** Stand-in for io.realm.Sort (Realm is native-only and can't run here). */
public enum Sort {
    ASCENDING,
    DESCENDING
}
