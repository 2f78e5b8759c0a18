/*
 * One listener class serves many callback interfaces, and the target given at construction plus an
 * integer kind decide what each callback does. Every callback casts target to the type its case
 * expects, so a target of the wrong type fails with ClassCastException when the callback runs, not
 * at construction. Kind matters only for invoke(listener), onUpdate, onRefresh and execute; the
 * other callbacks ignore it.
 */
package ui.listeners

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.SubCategoryCallback
import app.feed.NewsListFragment
import app.feed.ShowsFragment
import app.ticket.web.ToolbarWebFragment
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Supplier
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.util.concurrent.TimeUnit
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment
import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.TicketPageBaseFragment
import app.viewmodel.NewsSubCategoryModel
import app.viewmodel.CategoryItem

class FragmentCallbackHandler constructor(
    val target: Any,
    val kind : Int
) : SwipeRefreshLayout.OnRefreshListener, SubCategoryCallback, FragmentResultListener,
    SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Player.Listener>, Supplier<Any?>,
    ListenerSet.IterationFinishedEvent<Player.Listener>, ComponentFactory<Any>,
    Deferred.DeferredHandler<AnalyticsConnector>, Continuation<Any?, Any?> {

    /**
     * Stores the collector as target with kind 14; the player argument is not kept.
     */
    constructor(item: AnalyticsCollector, adapter: Player) : this(item, 14)

    override fun invoke(listener: Player.Listener) {
        when (kind) {
            // Kind 10 passes the player's current playback state to the listener; any other kind
            // forwards target as Metadata.
            10 -> listener.onPlaybackStateChanged((target as Player).playbackState)
            else -> listener.onMetadata(target as Metadata)
        }
    }

    override fun onUpdate(feed: NewsSubCategoryModel?) {
        when (kind) {
            // Kind 6 gives NewsListFragment (the MEDIA tab) the media sub-categories and any other
            // kind gives ShowsFragment the live ones. A null feed leaves the fragment unchanged.
            6 -> {
                (target as NewsListFragment)
                if (feed != null) {
                    // The same list goes both to items and to setCategories, and the cast needs it
                    // to be an ArrayList at runtime.
                    target.items = feed.media
                    @Suppress("UNCHECKED_CAST")
                    target.setCategories(feed.media as ArrayList<CategoryItem>)
                }
            }
            else -> {
                (target as ShowsFragment)
                if (feed != null) {
                    target.results = feed.live
                    @Suppress("UNCHECKED_CAST")
                    target.setCategories(feed.live as ArrayList<CategoryItem>)
                }
            }
        }
    }

    override fun handle(crashlytics: Provider<AnalyticsConnector>) {
        (target as AnalyticsDeferredProxy)

        Log.isLoggable("FirebaseCrashlytics", 3)

        val optionalLogger = crashlytics.get()
        val analyticsDefer = CrashlyticsOriginAnalyticsEventLogger(optionalLogger)
        // Crashlytics' own analytics listener and the proxy's handler list, breadcrumb source and
        // event logger are private to the library: the proxy registers this same wiring itself
        // when it is built from the connector's Deferred, so here only the loggers are made.
        BreadcrumbAnalyticsEventReceiver()
        // The blocking logger is given a 500 millisecond wait and wraps the origin logger built
        // above.
        BlockingAnalyticsEventLogger(analyticsDefer, 500, TimeUnit.MILLISECONDS)
    }

    override fun onRefresh() {
        when (kind) {
            0 -> {
                (target as ProductDetailFragment)
                // Kinds 0, 1 and 2 refresh through each fragment's presenter, and only the detail
                // screen passes its productId.
                target.presenter.onRefreshScreen(target.productId)
            }
            1 -> {
                (target as ProductListFragment)
                target.presenter.onRefreshScreen()
            }
            2 -> {
                (target as FavoriteListFragment)
                target.presenter.onRefreshScreen()
            }
            else -> {
                (target as ToolbarWebFragment)
                // Any other kind reloads the toolbar web page from loadUrl2 instead of going
                // through a presenter.
                target.binding.webView.loadUrl(target.loadUrl2)
            }
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            // The critical section's result goes back to the guard's caller: the event store's
            // cleanUp result for kind 8, and null for any other kind.
            8 -> (target as EventStore).cleanUp()
            else -> {
                // The uploader's metrics store is private, so target is the store itself.
                (target as ClientHealthMetricsStore).resetClientMetrics()
                null
            }
        }
    }

    /**
     * Only the two casts run here, so the call either returns with no effect or throws when c is
     * not an AnalyticsListener or target is not a DefaultAnalyticsCollector.
     */
    override fun invoke(c: Player.Listener, position: FlagSet) {
        (c as AnalyticsListener)

        // The collector's recorded event times are private to ExoPlayer's
        // DefaultAnalyticsCollector, which sends the events with them itself.
        target as DefaultAnalyticsCollector
    }

    /**
     * Target must be a Kotlin Lazy. The first get runs its initializer, and later calls return the
     * same value.
     */
    override fun get(): Any? = (target as Lazy<*>).value

    /**
     * The container is not consulted, and every create call returns the same target object as the
     * component.
     */
    override fun create(filter: ComponentContainer): Any {
        return target
    }

    override fun onFragmentResult(code: String, response: Bundle) {
        // Back from the QR modal: the list is asked to load again and the page closes.
        val fragment = target as TicketPageBaseFragment
        // The request key comes from a localized string resource, so the listener on the other
        // side must register under the same resolved text. The result bundle is empty.
        fragment.setFragmentResult(fragment.util.getLocaleString(R.string.fragment_result_request_list_load), bundleOf())
        // The page is popped only after the result has been posted.
        fragment.parentFragmentManager.popBackStack()
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // A successful task copies its result to the completion source, and a failed task with an
        // exception copies the exception. A task that is neither, such as a cancelled one, leaves
        // the source unfinished. The try variants return false instead of throwing if the source
        // is already complete, and this continuation always yields null.
        val successful = task.isSuccessful
        val targetTask = target as TaskCompletionSource<Any?>

        if (successful) {
            targetTask.trySetResult(task.result)
        } else if (task.exception != null) {
            targetTask.trySetException(task.exception!!)
        }
        return null
    }
}
