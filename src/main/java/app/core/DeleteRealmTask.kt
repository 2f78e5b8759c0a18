/*
 * Holds three untyped arguments that each entry point reads differently: the no-argument execute
 * stores an event record and schedules its context, and the Realm transaction deletes one record
 * found by type, key and value. Arguments of the wrong type throw ClassCastException.
 */
package app.core

import events.EventContext
import events.EventRecord

import guard.SyncGuard

import io.realm.Realm
import io.realm.RealmObject

import jp.quatedor.emtgecmodule.model.db.RealmAccessor
import jp.quatedor.emtgecmodule.utility.Logger

import scheduling.Scheduler

class DeleteRealmTask(
    @JvmField val first: Any, @JvmField val second: Any?, @JvmField val third: Any?
) : Realm.Transaction, SyncGuard.Section {
    override fun execute(): Any? {
        val scheduler = first as Scheduler
        val store = scheduler.eventStore
        val context = second as EventContext
        store.persist(context, third as EventRecord)
        scheduler.workScheduler.schedule(context, 1)
        return null
    }

    override fun execute(realm: Realm) {
        val type = first as Class<*>
        val key = second as String
        val value = third as String
        val message: String
        val result: RealmObject? = RealmAccessor.findRecord(realm, type, key, value)
        // A missing record is not an error: nothing is deleted and only the logged message
        // differs.
        if (result == null) {
            message = "#### REALM データが存在しない"
        } else {
            result.deleteFromRealm()
            message = "#### REALM データ削除完了"
        }

        Logger.d(message)
    }
}
