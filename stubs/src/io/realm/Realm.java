/*
 * Every instance shares the one static store and its lock, which queries and deletions take as
 * well.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for io.realm.Realm (the served Realm library is native-only and can't run here).
 * Keeps the objects in memory, per class, for the life of the process, and answers the queries
 * the app makes from them. Transactions run at once on the calling thread, the async one too.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    static final Map<Class<?>, List<RealmModel>> STORE = new HashMap<>();
    private static boolean initialized;

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public void close() {
    }

    /**
     * Unlike Realm, an exception from the transaction does not roll back the changes already made.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /**
     * There is no write-transaction check here, unlike Realm, which throws when inserting outside
     * one.
     */
    public void insert(RealmModel object) {
        synchronized (STORE) {
            List<RealmModel> list = STORE.get(object.getClass());
            if (list == null) {
                list = new ArrayList<>();
                STORE.put(object.getClass(), list);
            }
            list.add(copy(object));
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * The copy is shallow and any object is accepted, whereas Realm copies deeply and rejects
     * unmanaged objects.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(copy(object));
        }
        return list;
    }

    static void remove(RealmModel object) {
        synchronized (STORE) {
            List<RealmModel> list = STORE.get(object.getClass());
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == object) {
                        list.remove(i);
                        return;
                    }
                }
            }
        }
    }

    static Object value(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "'");
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
