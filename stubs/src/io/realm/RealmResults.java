/*
 * These results are a fixed snapshot, not live like Realm's, so deleting leaves the items in this
 * list.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for io.realm.RealmResults (Realm is native-only and can't run here); see Realm. */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, (a, b) -> {
            Comparable x = (Comparable) Realm.value(a, fieldName);
            Comparable y = (Comparable) Realm.value(b, fieldName);
            int c = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
            return sortOrder == Sort.ASCENDING ? c : -c;
        });
        return new RealmResults<>(sorted);
    }

    public boolean deleteAllFromRealm() {
        for (E item : new ArrayList<>(items)) {
            Realm.remove(item);
        }
        return !items.isEmpty();
    }
}
