package app.dispatch2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View

import androidx.core.widget.ContentLoadingProgressBar

import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import studio.gallatec.kudanar.common.helpers.TrackingStateHelper

/**
 * Runs one of several actions on [target], chosen by [kind].
 */
class TaskDispatcher(val target: Any?,
    val kind: Int
) : Runnable
{
    // Each branch that does work casts target to the type that kind expects, so a mismatched pair
    // fails with ClassCastException. Any kind other than 0 to 17 takes the last branch.
    override fun run()
    {
        when (kind) {
            0 -> {
                // The library runs this itself: the EmojiCompat initializer's delayed load runnable (a private inner class of the library).
                // No app code can reach it; the README names it.
            }
            1 -> {
                // The library runs this itself: a beep toggle of a shrunk scanner-library class that no served artifact names.
                // No app code can reach it; the README names it.
            }
            2 -> run {
                val runnable = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                runnable.setVisibility(View.VISIBLE)
                return
            }
            3 -> {
                // The library runs this itself: FirebaseInstallations' network step (doNetworkCallIfNecessary, on its private fields and package-private store and id listeners).
                // No app code can reach it; the README names it.
            }
            4 -> {
                // The library runs this itself: Material SideSheetBehavior's settling runnable (its StateSettlingTracker and ViewDragHelper are private).
                // No app code can reach it; the README names it.
            }
            5 -> {
                // The library runs this itself: Material's ClearTextEndIconDelegate (package-private to com.google.android.material.textfield).
                // No app code can reach it; the README names it.
            }
            6 -> {
                // The library runs this itself: emoji2's FontRequestMetadataLoader font load (package-private to androidx.emoji2.text).
                // No app code can reach it; the README names it.
            }
            7 -> {
                // The library runs this itself: Material's DropdownMenuEndIconDelegate (package-private to com.google.android.material.textfield).
                // No app code can reach it; the README names it.
            }
            8 -> {
                // The library runs this itself: TextInputLayout's relayout of its private input frame.
                // No app code can reach it; the README names it.
            }
            9 -> {
                val firebaseMessaging =
                    target as FirebaseMessaging

                // This defaults to true. The manifest value replaces it only when the key is
                // present. A NameNotFoundException keeps the default.
                var hasRun: Boolean = true
                // The messaging instance keeps its context private; it is the default app's.
                val context: Context = FirebaseApp.getInstance().applicationContext
                // Once the flag is stored, later runs return here without reading the manifest.
                if ((context.getApplicationContext() ?: context).getSharedPreferences(
                        "com.google.firebase.messaging",
                        Context.MODE_PRIVATE
                    ).getBoolean("proxy_notification_initialized", false)
                ) {
                    return
                }

                try {
                    val applicationContext: Context = context.getApplicationContext()
                    val packageManager: PackageManager? = applicationContext.getPackageManager()
                    if (packageManager != null) {
                        val applicationInfo: ApplicationInfo? =
                            packageManager.getApplicationInfo(
                                applicationContext.getPackageName(),
                                PackageManager.GET_META_DATA
                            )
                        if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey(
                                "firebase_messaging_notification_delegation_enabled"
                            )
                        ) {
                            hasRun = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        }
                    }
                } catch (unused: PackageManager.NameNotFoundException) {
                }

                // Below Android Q, no delegation work runs at all.
                if (!PlatformVersion.isAtLeastQ()) {
                    Tasks.forResult(null as Void?)
                } else {
                    // The library's delegation task is package-private; its public call runs it.
                    firebaseMessaging.setNotificationDelegationEnabled(hasRun)
                }

                return
            }
            10 -> {
                // The library runs this itself: Firebase Messaging's SharedPreferencesQueue write (package-private to com.google.firebase.messaging).
                // No app code can reach it; the README names it.
            }
            11 -> {
                // The library runs this itself: ComponentActivity's report-fully-drawn executor (a private inner class of androidx.activity).
                // No app code can reach it; the README names it.
            }
            12 -> {
                // The library runs this itself: ProcessLifecycleOwner's delayed pause/stop (its counters and dispatch methods are internal to lifecycle-process).
                // No app code can reach it; the README names it.
            }
            13 -> {
                // The library runs this itself: a pending flag of a shrunk library class that no served artifact names.
                // No app code can reach it; the README names it.
            }
            14 -> {
                // The library runs this itself: a scene-change callback of a shrunk library class that no served artifact names.
                // No app code can reach it; the README names it.
            }
            15 -> {
                // The library runs this itself: ExoPlayer SphericalGLSurfaceView's surface release on detach (its surface fields and listeners are private).
                // No app code can reach it; the README names it.
            }
            16 -> {
                // The library runs this itself: a pending-work step of a shrunk player class that no served artifact names.
                // No app code can reach it; the README names it.
            }
            17 -> {
                // The library runs this itself: ExoPlayer DefaultAnalyticsCollector's release (its event time, listener set and holders are private).
                // No app code can reach it; the README names it.
            }
            else -> run {
                val helper = target as TrackingStateHelper
                TrackingStateHelper.applyTrackingState(helper)
            }
        }
    }
}
