/*
 * Field names are checked only when matching, and never when nothing is stored, whereas Realm
 * rejects a bad name in equalTo.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for io.realm.RealmQuery (Realm is native-only and can't run here); see Realm. */
public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private final List<String[]> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new String[]{fieldName, value});
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        List<E> result = new ArrayList<>();
        synchronized (Realm.STORE) {
            List<RealmModel> list = Realm.STORE.get(clazz);
            if (list == null) {
                return result;
            }
            for (RealmModel object : list) {
                boolean ok = true;
                for (String[] condition : conditions) {
                    Object v = Realm.value(object, condition[0]);
                    if (v == null ? condition[1] != null : !v.equals(condition[1])) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    result.add((E) object);
                }
            }
        }
        return result;
    }

    public E findFirst() {
        List<E> list = matches();
        return list.isEmpty() ? null : list.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    public long count() {
        return matches().size();
    }
}
