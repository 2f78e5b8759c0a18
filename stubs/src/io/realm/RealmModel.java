package io.realm;

/** Stand-in for io.realm.RealmModel (Realm is native-only and can't run here): marker of stored classes. */
public interface RealmModel {
}
