package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Display

import androidx.fragment.app.FragmentResultListener
import androidx.legacy.content.WakefulBroadcastReceiver
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ticket.web.ToolbarWebFragment

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Supplier
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging

import io.realm.Realm
import io.realm.RealmModel

import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar
import jp.co.jalmevel.emtgapp.views.custom.CustomWebView
import jp.quatedor.emtgecmodule.model.db.RealmAccessor
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment

import okhttp3.Dns

// One callback object for many interfaces; kind picks the behaviour where a callback has several.
class DispatchingListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Realm.Transaction,
    FragmentResultListener,
    ComponentFactory<Any>,
    ListenerSet.Event<Player.Listener>,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    CustomBottomNavigationViewBar.OnTabSelectedListener,
    CustomWebView.ScrollListener,
    SwipeRefreshLayout.OnRefreshListener,
    Dns,
    Supplier<Any>,
    BreadcrumbSource,
    Deferred.DeferredHandler<Any?> {
    /**
     * Passes kind 19, which invoke sends to its else branch.
     */
    constructor(snapshot: AnalyticsListener.EventTime, target: Any, time: Long) : this(target, 19)

    /**
     * Kind 17 forwards target as the new cue group and kind 18 as the cue list. Any other kind only
     * casts the listener, so a listener that is not an AnalyticsListener throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            17 -> listener.onCues(target as CueGroup)
            18 -> listener.onCues(target as List<Cue>)
            else -> listener as AnalyticsListener
        }
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        val proxy = target as AnalyticsDeferredProxy
        // The proxy's source and handler list are private; its deferred breadcrumb source checks
        // the source and registers under the proxy's lock, keeping handlers registered while
        // collection is off for later.
        proxy.deferredBreadcrumbSource.registerBreadcrumbHandler(handler)
    }

    /**
     * Converts microseconds to a sample index clamped to [0, totalSamples - 1]. For example,
     * 2,000,000 us at 44,100 Hz gives 88,200, and with 50,000 samples this clamps to 49,999.
     */
    fun timeUsToTargetTime(timeUs: Long): Long {
        // ExoPlayer's seek-timestamp converter interface is protected to its binary-search seekers.
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun handle(provider: Provider<Any?>) {
        target as CrashlyticsNativeComponentDeferredProxy
        Log.isLoggable("FirebaseCrashlytics", 3)

        // The proxy's available-component reference is private to Crashlytics; the proxy's own
        // handler, registered when it is built, stores the component.
        provider.get()
    }

    /**
     * A pull-to-refresh always loads the fixed feature-tab page, not the page currently shown.
     */
    override fun onRefresh() {
        val screen = target as ToolbarWebFragment
        val webView = screen.binding.webView
        webView.loadUrl("https://sp.artist-site.example/feature/tab_app")
    }

    fun updateRefreshRate(display: Display?) {
        target as VideoFrameReleaseHelper
        // The helper's vsync duration and offset and its display listener are private to
        // ExoPlayer; its own listener sets them when the default display changes.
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
     * Each call returns a new track selector with default parameters. Target must be a Context.
     */
    override fun get(): Any {
        return DefaultTrackSelector(target as Context)
    }

    /**
     * The executor is looked up using the qualified key held in target.
     */
    override fun create(container: ComponentContainer): Any {
        target as Qualified<*>
        // The heart-beat controller's constructor is private; its component's factory builds it
        // from the container the same way, with the background executor's qualified key.
        return DefaultHeartBeatController.component().factory.create(container)
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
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
        // OkHttp 4 has no AsyncDns resolvers to combine; its system resolver looks the name up.
        return Dns.SYSTEM.lookup(hostname)
    }

    /**
     * Runs however the task ended. Kind 7 completes the intent, and other kinds cancel the future
     * without interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            7 -> WakefulBroadcastReceiver.completeWakefulIntent(target as Intent)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
        // The topics subscriber (result) and its sync are package-private to Firebase Messaging,
        // which starts the sync itself when auto-init is enabled.
        if (messaging.isAutoInitEnabled) {
            result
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
