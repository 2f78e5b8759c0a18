package app.core

import analytics.DeferredProxy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Display

import androidx.fragment.app.F
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import breadcrumbs.BreadcrumbHandler
import breadcrumbs.BreadcrumbSource
import breadcrumbs.DisabledBreadcrumbSource

import collector.PlaybackCollector

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

import components.ComponentContainer
import components.ComponentFactory
import components.QualifiedKey

import crash.ComponentHolder
import crash.CrashComponent

import extractor.Defaults
import extractor.Seeker
import extractor.StreamInfo

import feature.FeatureScreen

import inject.Deferred
import inject.Provider

import io.realm.Realm
import io.realm.RealmModel

import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar
import jp.co.jalmevel.emtgapp.views.custom.CustomWebView
import jp.quatedor.emtgecmodule.model.db.RealmAccessor
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment

import media.MediaState

import messaging.IntentCompleter
import messaging.SyncTask

import okhttp3.AsyncDns
import okhttp3.Dns

import platform.AppInstance

import playback.PlaybackSource

import settings.Settings

import store.StoreHolder
import store.StoreSource

import supply.ValueSupplier

import telemetry.AgentInfo

import util.DisplayHelper
import util.Numbers

import video.FrameTiming

// One callback object for many interfaces; kind picks the behaviour where a callback has several.
class DispatchingListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Realm.Transaction,
    F,
    ComponentFactory,
    Dispatcher.Event,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    CustomBottomNavigationViewBar.OnTabSelectedListener,
    CustomWebView.ScrollListener,
    SwipeRefreshLayout.OnRefreshListener,
    Dns,
    ValueSupplier,
    DisplayHelper.Listener,
    BreadcrumbSource,
    Deferred.DeferredHandler,
    Seeker.TimeConverter {
    /**
     * Passes kind 19, which onDispatch sends to its else branch.
     */
    constructor(snapshot: PlaybackCollector.Snapshot, target: Any, time: Long) : this(target, 19)

    /**
     * Kind 17 forwards target as the new state and kind 18 as the item list. Any other kind only
     * casts the listener, so a listener that is not a PlaybackCollector throws ClassCastException.
     */
    override fun onDispatch(listener: PlaybackSource.Listener) {
        when (kind) {
            17 -> listener.onStateChanged(target as MediaState)
            18 -> listener.onItemsChanged(target as List<*>)
            else -> listener as PlaybackCollector
        }
    }

    override fun registerListener(handler: BreadcrumbHandler) {
        val proxy = target as DeferredProxy
        // Checking the source and registering run under the proxy's lock, so they stay consistent
        // with other code that locks the proxy. When collection is off, the handler is queued and
        // also registered with the current source.
        synchronized(proxy) {
            // Handlers registered while collection is off are kept for later
            if (proxy.source is DisabledBreadcrumbSource) {
                proxy.pendingHandlers.add(handler)
            }

            proxy.source.registerListener(handler)
        }
    }

    /**
     * Converts microseconds to a sample index clamped to [0, totalSamples - 1]. For example,
     * 2,000,000 us at 44,100 Hz gives 88,200, and with 50,000 samples this clamps to 49,999.
     */
    override fun clampTimestamp(timeUs: Long): Long {
        val info = target as StreamInfo
        return Numbers.constrainValue(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun onTokenAvailable(provider: Provider) {
        val holder = target as ComponentHolder
        Log.isLoggable("FirebaseCrashlytics", 3)

        // The provider's value must be a CrashComponent, or the cast throws before the holder is
        // updated.
        val component = provider.get() as CrashComponent
        holder.component.set(component)
    }

    /**
     * A pull-to-refresh always loads the fixed feature-tab page, not the page currently shown.
     */
    override fun onRefresh() {
        val screen = target as FeatureScreen
        val webView = screen.binding.webView
        webView.loadUrl("https://sp.artist-site.example/feature/tab_app")
    }

    fun updateRefreshRate(display: Display?) {
        val timing = target as FrameTiming
        if (display != null) {
            // At 60 Hz this gives 16,666,666 ns, and the 80% scaled period is 13,333,332 ns after
            // integer division.
            timing.refreshPeriodNs = (1E09 / display.refreshRate).toLong()
            timing.scaledPeriodNs = timing.refreshPeriodNs * 80L / 100L
        } else {
            // Without a display, both periods are set to -Long.MAX_VALUE.
            timing.refreshPeriodNs = -9223372036854775807L
            timing.scaledPeriodNs = -9223372036854775807L
        }
    }

    override fun execute(realm: Realm) {
        @Suppress("UNCHECKED_CAST")
        val type = target as Class<RealmModel>
        val result = realm.where(type).findAll()
        // An empty result only logs, and nothing is deleted.
        if (result.isEmpty()) {
            Logger.d("#### REALM データが存在しない")
        } else {
            result.deleteAllFromRealm()
            Logger.d("#### REALM データ削除完了")
        }
    }

    /**
     * Each call returns a new Settings instance. Target must be a Context.
     */
    override fun get(): Any {
        Defaults.DEFAULT
        HashMap<Any, Any>()
        (target as Context).applicationContext
        val settings = Settings()
        HashMap<Any, Any>()
        HashSet<Any>()
        HashMap<Any, Any>()
        return settings
    }

    /**
     * The executor is looked up using the qualified key held in target.
     */
    override fun create(container: ComponentContainer): Any {
        return StoreHolder(
            container.get(Context::class.java),
            container.get(AppInstance::class.java).persistenceKey(),
            container.setOfQualified(QualifiedKey.of(StoreSource::class.java)),
            container.providerOf(AgentInfo::class.java),
            container.getQualified(target as QualifiedKey) as Executor
        )
    }

    override fun i(bundle: Bundle, key: String) {
        // Kind 1 passes the bundle to the fragment only for the ec-module result key and ignores
        // other keys. Every other kind passes each key and bundle to the function held in target.
        when (kind) {
            1 -> {
                val fragment = target as BaseFragment
                if (key == "key_ec_module_fragment_result_listener") {
                    fragment.onReceiveData(bundle)
                }

                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String, Bundle) -> Unit
                callback.invoke(key, bundle)
                return
            }
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        @Suppress("UNCHECKED_CAST")
        val resolvers = target as Array<AsyncDns>
        return AsyncDns.Companion.a(resolvers, hostname)
    }

    /**
     * Runs however the task ended. Kind 7 completes the intent, and other kinds cancel the future
     * without interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            7 -> IntentCompleter.complete(target as Intent)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
        val syncTask = result as SyncTask
        // A sync is scheduled to run at once only when there is pending work and no sync is
        // running. The syncing flag is read under the task's lock.
        if (messaging.g.a() && syncTask.store.peekPending() != null) {
            val syncing = synchronized(syncTask) {
                syncTask.syncing
            }
            if (!syncing) {
                syncTask.scheduleSync(0L)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // An IOException failure is rethrown as is. A null bundle, or a bundle with no known
            // key, becomes SERVICE_NOT_AVAILABLE. The error "RST" maps to INSTANCE_ID_RESET, and
            // any other error text becomes the exception message.
            6 -> {
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                var value: String? = null
                val registrationId = result.getString("registration_id")
                if (registrationId != null) {
                    value = registrationId
                } else {
                    val unregistered = result.getString("unregistered")
                    if (unregistered != null) {
                        value = unregistered
                    } else {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        } else if (error != null) {
                            throw IOException(error)
                        } else {
                            result.toString()
                            Throwable()
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    }
                }

                return value
            }
            // Counts down whether the task succeeded or not.
            23 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            else -> {
                val successful = task.isSuccessful
                @Suppress("UNCHECKED_CAST")
                val source = target as TaskCompletionSource<Any?>
                // trySet does not throw if the source is already complete. A canceled task has no
                // exception, so it leaves the source untouched.
                if (successful) {
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception!!)
                }
                return null
            }
        }
    }
}
