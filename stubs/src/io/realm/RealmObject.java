package io.realm;

/** Stand-in for io.realm.RealmObject (Realm is native-only and can't run here); see Realm. */
public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
