package app.dispatch

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.K_2
import app.animation.AnimationController
import app.background.BackgroundLoader
import app.cache.CacheClearRunnable
import app.content.ContextServices
import app.messaging.IntentServiceConnection
import app.news.NewsPagerFragment
import app.playback.PlaybackUpdater
import app.source.SourceWorker
import app.tasks.TaskScheduler
import app.web.WebContentFragment
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import jp.co.jalmevel.emtgapp.activities.MainActivity
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import studio.gallatec.kudanar.common.helpers.TrackingStateHelper

/**
 * Runs one action on target, chosen by kind; target must have the type that kind casts to, or run
 * throws.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as BaseViewHolder).setErrorThumbnailImage()
            // The non-null assertion throws if no InputMethodManager is returned.
            1 -> ContextServices.getSystemService(
                (target as View).context,
                InputMethodManager::class.java
            )!!.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
            2 -> (target as com.journeyapps.barcodescanner.b_2).a.finish()
            3 -> (target as SourceWorker).process()
            4 -> (target as TaskScheduler).runPending()
            5 -> (target as MainThreadDisposable).onDispose()
            6 -> (target as PlaybackUpdater).update()
            7 -> {
                val fm = target as FirebaseMessaging
                if (fm.g.a()) fm.e()
            }
            8 -> {
                val s = target as IntentServiceConnection.PendingRequest
                s.intent.getAction()
                // Completes the pending request with a null result; trySetResult leaves an already
                // completed task unchanged.
                s.completion.trySetResult(null)
            }
            9 -> K_2.c(4, target as ArrayList<*>)
            10 -> {
                val activity = target as MainActivity
                // Reads the published cache increment; a higher value than the stored one triggers a cache clear.
                val increment: Int? = try {
                    // Any failure here yields null and skips the clear: network errors, timeouts,
                    // a non-200 status, an empty body or non-numeric text.
                    val connection = URL("https://assets.example/prod/public/artist/app/app_s3_cache_clear.txt")
                        .openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    if (connection.responseCode == 200) {
                        val reader = BufferedReader(InputStreamReader(connection.inputStream))
                        val line = reader.readLine()
                        reader.close()
                        // readLine returns null on an empty body; the exception from trim is
                        // caught below.
                        Integer.parseInt(line.trim())
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                if (increment != null) {
                    val sharedPreferences = activity.getSharedPreferences("ArtistApp", 0)
                    val current = sharedPreferences.getInt("IMAGE_CACHE_INCREMENT", 0)
                    // Only a strictly higher value clears: stored 3 and remote 4 clears, remote 3
                    // does not; a missing key counts as 0.
                    if (increment > current) {
                        // The clear runs on the main handler and is given the new increment.
                        activity.mainHandler.post(CacheClearRunnable(activity, sharedPreferences, increment, 0))
                    }
                }
            }
            // At most one worker, and none kept alive, so the thread ends once the loader is done.
            11 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                .execute(BackgroundLoader(target as Context, 1))
            12 -> (target as com.google.android.exoplayer2.ui.b_2).f(false)
            13 -> (target as com.google.android.exoplayer2.ui.d_2).m()
            14 -> (target as AnimationController).animator.start()
            15 -> (target as Disposable).dispose()

            16 -> {
                val toolbar = target as Toolbar
                val item = toolbar.R_3?.b
                // Only collapses when there is an item to collapse.
                if (item != null) item.collapseActionView()
            }
            17 -> {
                val f = target as NewsPagerFragment
                // Advances one page with animation.
                f.binding.viewPager.setCurrentItem(f.newsIndex + 1, true)
            }
            18 -> (target as WebContentFragment).refreshPage()
            19 -> TrackingStateHelper.refreshState(target as TrackingStateHelper)
            else -> (target as CarouselLayoutManager).a1()
        }
    }
}
