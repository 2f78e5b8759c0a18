package app.dispatch

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.cache.CacheClearRunnable
import app.home.HomeFragment
import app.ticket.web.TicketMenuFragment
import io.reactivex.rxjava3.disposables.Disposable
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import jp.co.jalmevel.emtgapp.activities.MainActivity
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import studio.gallatec.kudanar.common.helpers.TrackingStateHelper

/**
 * Runs one action on target, chosen by kind; target must have the type that kind casts to, or run
 * throws. The other kinds of the merged class were library-internal runnables (messaging, player,
 * scanner, carousel, fragment and emoji internals) that no app code builds.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as BaseViewHolder<*, *>).setErrorThumbnailImage()
            // The non-null assertion throws if no InputMethodManager is returned.
            1 -> ContextCompat.getSystemService(
                (target as View).context,
                InputMethodManager::class.java
            )!!.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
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
                    try {
                        if (connection.responseCode == 200) {
                            val line = BufferedReader(InputStreamReader(connection.inputStream)).use { it.readLine() }
                            // readLine returns null on an empty body; the exception from trim is
                            // caught below.
                            Integer.parseInt(line.trim())
                        } else {
                            null
                        }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    null
                }
                if (increment != null) {
                    val sharedPreferences = activity.getSharedPreferences("ArtistApp", Context.MODE_PRIVATE)
                    val current = sharedPreferences.getInt("IMAGE_CACHE_INCREMENT", 0)
                    // Only a strictly higher value clears: stored 3 and remote 4 clears, remote 3
                    // does not; a missing key counts as 0.
                    if (increment > current) {
                        // The clear runs on the main handler and is given the new increment.
                        activity.mainHandler.post(CacheClearRunnable(activity, sharedPreferences, increment, 0))
                    }
                }
            }
            15 -> (target as Disposable).dispose()

            // Only collapses when there is an expanded item to collapse.
            16 -> (target as Toolbar).collapseActionView()
            17 -> {
                val f = target as HomeFragment
                // Advances one page with animation.
                f.binding.topPager.setCurrentItem(f.newsIndex + 1, true)
            }
            // After login the ticket page is opened again.
            18 -> (target as TicketMenuFragment).openTicketWebView()
            19 -> TrackingStateHelper.refreshState(target as TrackingStateHelper)
        }
    }
}
