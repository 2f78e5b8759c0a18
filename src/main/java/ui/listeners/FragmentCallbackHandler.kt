package ui.listeners

import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.F
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.NewsListFragment
import app.feed.ShowsFragment
import app.media.util.FlagSet
import app.media.util.PurchaseUrlBuilder
import app.ticket.web.ToolbarWebFragment
import blocking.BlockingEventLogger
import breadcrumbs.BreadcrumbRegistry
import callbacks.CallbackRegistry
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.ar.sceneform.ArSceneView
import components.ComponentContainer
import components.ComponentFactory
import connector.AnalyticsConnector
import crash.AnalyticsDeferredProxy
import deferred.Deferred
import deferred.Provider
import java.util.concurrent.TimeUnit
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment
import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment
import jp.soltara.tixpluslib.ticket.TicketPageBaseFragment
import logging.OriginEventLogger
import metadata.Metadata
import app.viewmodel.NewsSubCategoryModel
import persistence.EventStore
import player.Player
import player.PlayerConfig
import player.PlayerCore
import receiver.CrashlyticsAnalyticsListener
import scheduling.Uploader
import supplier.Supplier
import sync.SyncGuard

/**
 * One class serves many callback interfaces. kind selects the behaviour, and target is cast to the
 * matching type inside each callback, so a wrong pairing fails with ClassCastException.
 */
class FragmentCallbackHandler constructor(
    val target: Any,
    val kind : Int
) : SwipeRefreshLayout.OnRefreshListener, ArSceneView.a_2, F,
    SyncGuard.CriticalSection<Any?>, PurchaseUrlBuilder.Event<Player.Listener>, Supplier<Any?>,
    PurchaseUrlBuilder.IterationFinishedEvent<Player.Listener>, ComponentFactory<Any>,
    Deferred.DeferredHandler<AnalyticsConnector>, CallbackRegistry.Listener, Continuation<Any?, Any?> {

    /**
     * Fixes kind at 14. adapter is not stored.
     */
    constructor(item: AnalyticsCollector, adapter: Player) : this(item, 14)

    override fun onEvent(listener: Player.Listener) {
        when (kind) {
            // Kind 10 forwards the player state. Every other kind treats target as Metadata.
            10 -> listener.onStateChanged((target as PlayerCore).state)
            else -> listener.onMetadata(target as Metadata)
        }
    }

    fun onUpdate(feed: NewsSubCategoryModel?) {
        when (kind) {
            // Kind 6 drives NewsListFragment and any other kind drives ShowsFragment. A null feed
            // leaves the fragment unchanged.
            6 -> {
                (target as NewsListFragment)
                if (feed != null) {
                    target.subCategory = feed.subCategory
                    target.loadSubCategory(feed.subCategory)
                }
            }
            else -> {
                (target as ShowsFragment)
                if (feed != null) {
                    target.category = feed.category
                    target.loadCategory(feed.category)
                }
            }
        }
    }

    override fun initCrashlytics(crashlytics: Provider<AnalyticsConnector>) {
        (target as AnalyticsDeferredProxy)

        Log.isLoggable("FirebaseCrashlytics", 3)

        val optionalLogger = crashlytics.get()
        val analyticsDefer = OriginEventLogger(optionalLogger, 19)
        val uncaughtExceptionLogger = CrashlyticsAnalyticsListener()

        // Registration is tried under "clx" first, then under "crash". If both return null, no
        // breadcrumb handler or event logger is installed.
        var analyticsEventLogger = optionalLogger.registerListener("clx", uncaughtExceptionLogger)
        if (analyticsEventLogger == null) {
            Log.isLoggable("FirebaseCrashlytics", 3)

            analyticsEventLogger = optionalLogger.registerListener("crash", uncaughtExceptionLogger)
        }

        if (analyticsEventLogger != null) {
            Log.isLoggable("FirebaseCrashlytics", 3)

            val tempAnalyticsHandler = BreadcrumbRegistry()
            val tempAnalyticsAbortDeferred = BlockingEventLogger(analyticsDefer,
                TimeUnit.MILLISECONDS)
            // Copies the target's breadcrumb handlers and sets both receivers while holding the
            // target's lock.
            synchronized(target) {
                for (listener in target.breadcrumbHandlers) {
                    tempAnalyticsHandler.register(listener)
                }
                uncaughtExceptionLogger.breadcrumbReceiver = tempAnalyticsHandler
                uncaughtExceptionLogger.originReceiver = tempAnalyticsAbortDeferred
                target.breadcrumbSource = tempAnalyticsHandler
                target.eventLogger = tempAnalyticsAbortDeferred
            }
        }

    }

    override fun onRefresh() {
        // Kinds 0 to 2 refresh product detail, product list and favorites. Every other kind
        // reloads the toolbar web view's url.
        when (kind) {
            0 -> {
                (target as ProductDetailFragment)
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
                target.binding.webView.loadUrl(target.url)
            }
        }
    }

    override fun execute(): Any? {
        // Kind 8 returns the cleanup result. Other kinds reset the metrics store and return null.
        return when (kind) {
            8 -> (target as EventStore).cleanUp()
            else -> {
                (target as Uploader).metricsStore.reset()
                null
            }
        }
    }

    override fun bindSparseArray(c: Player.Listener, position: FlagSet) {
        (c as AnalyticsListener)

        val listener = (target as AnalyticsCollector)
        val clickListeners = listener.eventTimes
        val filteredIds = position.flags
        val clickListenerSparseArray = SparseArray<AnalyticsListener.EventTime>(filteredIds.size())

        for (i in 0 until filteredIds.size()) {
            val id = position.get(i)
            // Throws if a flagged id has no recorded event time.
            val listener1: AnalyticsListener.EventTime = clickListeners[id]!!
            clickListenerSparseArray.append(id, listener1)
        }
    }

    override fun get(): Any? = (target as PlayerConfig).value

    /**
     * Returns target unchanged and ignores the container.
     */
    override fun resolve(filter: ComponentContainer?): Any {
        return target
    }

    override fun i(response: Bundle?, code: String?) {
        TicketPageBaseFragment.handleRequestListLoaded(target as TicketPageBaseFragment, code, response)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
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
