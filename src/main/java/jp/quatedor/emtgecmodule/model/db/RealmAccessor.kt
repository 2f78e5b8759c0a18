/*
 * Wraps the default Realm for one-shot reads, writes and deletes: each call opens an instance
 * through executeInRealm, works on it, then closes it. Reads return detached copies so results
 * stay usable after the instance is closed. Writes and deletes run as asynchronous transactions,
 * so they return before the change is stored. init must run before any other call, since Realm
 * needs a context first.
 */
package jp.quatedor.emtgecmodule.model.db

import android.content.Context
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import jp.quatedor.emtgecmodule.utility.Logger

internal object RealmAccessor {
    fun init(context: Context) {
        // Locking on the Realm class keeps concurrent init calls from running Realm.init at the
        // same time.
        synchronized<Unit>(Realm::class.java) { Realm.init(context) }
    }

    // Opens the default Realm, runs the block and always closes the instance
    private fun executeInRealm(executor: (r: Realm) -> Any?): Any? {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            return executor(realm)
        } finally {
            realm?.close()
        }
    }

    fun add(obj: FavoriteProductCacheDBEntity) {
        executeInRealm { r ->
            r.executeTransactionAsync {
                // Runs on a background thread, so add returns before the row is stored.
                it.insert(obj)
            }
        }
    }

    //キー指定で取得
    fun <T : RealmObject> getObject(type: Class<T>, key: String, value: String): T? {
        return executeInRealm { realm ->
            val result = queryFirstObject(realm, type, key, value)
            if (result == null) {
                Logger.d("#### REALM データが存在しない")
                return@executeInRealm null
            }
            // An unmanaged copy is needed because the realm closes when this block returns.
            val data = realm.copyFromRealm(result)
            Logger.d("#### REALM データ取得成功 object=$data")
            return@executeInRealm data
        } as T?
    }

    // 単数のオブジェクトを取得
    fun <T : RealmObject> queryFirstObject(realm: Realm, clazz: Class<T>, key: String?, value: String?): T? {
        // Returns null when nothing matches; a found object is managed and valid only while the
        // realm is open.
        return realm.where(clazz).equalTo(key, value).findFirst()
    }

    fun <T : RealmObject> getObject(type: Class<T>, sortKey: String = "", isAscending: Boolean = false): List<T>? {
        return executeInRealm { realm ->
            val data = realm.where(type).findAll()
            // An empty table yields null, not an empty list.
            if (data == null || data.isEmpty()) {
                Logger.d("#### REALM データが存在しない")
                return@executeInRealm null
            }

            // With an empty sortKey the query order is kept; with a field name and the default
            // isAscending false, rows come back descending.
            val result: List<T> = if (sortKey.isNotEmpty()) {
                val sort = if (isAscending) {
                    Sort.ASCENDING
                } else {
                    Sort.DESCENDING
                }
                data.sort(sortKey, sort)
            } else {
                data
            }

            val list = realm.copyFromRealm(result)
            Logger.d("#### REALM データ取得成功 object=$list")
            return@executeInRealm list
        } as List<T>?
    }

    fun <T : RealmObject> delete(type: Class<T>, key: String, value: String) {
        executeInRealm { r ->
            r.executeTransactionAsync { realm ->
                val data = realm.where(type).equalTo(key, value).findFirst()
                // Only the first match is removed; no match removes nothing.
                data?.deleteFromRealm()
            }
        }
    }

    fun <T : RealmObject> delete(type: Class<T>) {
        executeInRealm { r ->
            r.executeTransactionAsync { realm ->
                realm.where(type).findAll()?.deleteAllFromRealm()
            }
        }
    }

    fun <T : RealmObject> getObjectCount(type: Class<T>): Long? {
        return executeInRealm { realm ->
            return@executeInRealm realm.where(type).count()
        } as Long?
    }

}
