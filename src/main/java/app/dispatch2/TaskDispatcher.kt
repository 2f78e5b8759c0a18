package app.dispatch2

import app.analytics.PlaybackEventCollector
import app.beep.BeepController
import app.core.ListenerEvent
import app.dropdown.DropdownIconController
import app.emoji.MetadataReader
import app.installations.InstallationException
import app.installations.InstallationRegistry
import app.lock.ProcessLock
import app.messaging.NotificationDelegationTask
import app.messaging.StoredStringQueue
import app.persistence.InstallationStore
import app.player.PlayerSession
import app.scene.SceneCallbacks
import app.state.StatusFlags
import app.trace.TraceHelper
import app.typeface.FontFileUtil
import app.typeface.TypefaceFactory
import app.video.VideoSurfaceView
import app.widget.EndIconController

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View

import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.G_2
import androidx.lifecycle.Lifecycle

import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.journeyapps.barcodescanner.a_2

import java.io.IOException
import java.nio.MappedByteBuffer

import studio.gallatec.kudanar.common.helpers.TrackingStateHelper

/**
 * Runs one of several actions on [target], chosen by [kind].
 */
class TaskDispatcher(val target: Any?,
    val kind: Int
) : Runnable
{
    // Each branch casts target to the type that kind expects, so a mismatched pair fails with
    // ClassCastException. Any kind other than 0 to 17 takes the last branch.
    override fun run()
    {
        when (kind) {
            0 -> run {
                val emojiCompatConfigHelper = target as a_2.c
                val emojiCompatInitializer = emojiCompatConfigHelper.`this$0`

                a_2.a(emojiCompatInitializer)
                return
            }
            1 -> run {
                val beepManager = target as BeepController

                beepManager.setEnabled(true)
                return
            }
            2 -> run {
                val runnable = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                runnable.setVisibility(View.VISIBLE)
                return
            }
            3 -> run {
                val fcmWorker = target as InstallationRegistry
                val lock = InstallationRegistry.lock
                // The stored entry is read under both the in-process lock and the cross-process
                // lock. Either lock may be held by another caller. acquire can return null, so
                // release happens only when a lock was actually taken.
                val entry = synchronized(lock) {
                    val app = fcmWorker.app
                    app.ensureActive()
                    val processLock = ProcessLock.acquire(app.applicationContext)
                    try {
                        fcmWorker.store.read()
                    } finally {
                        if (processLock != null) {
                            processLock.release()
                        }
                    }
                }
                // The network step runs outside both locks so other callers are not blocked on it.
                val updated = try {
                    if (entry.status() != InstallationStore.Status.REGISTER_ERROR
                        && entry.status() != InstallationStore.Status.UNREGISTERED
                    ) {
                        if (!fcmWorker.tokenChecker.needsRefresh(entry)) {
                            // Nothing is written and no listener runs when the entry is still
                            // valid.
                            return
                        }
                        fcmWorker.refreshToken(entry)
                    } else {
                        fcmWorker.register(entry)
                    }
                } catch (e: InstallationException) {
                    // A failed register or refresh leaves the stored entry unchanged.
                    fcmWorker.notifyFailure(e)
                    return
                }
                synchronized(lock) {
                    val app = fcmWorker.app
                    app.ensureActive()
                    val processLock = ProcessLock.acquire(app.applicationContext)
                    try {
                        fcmWorker.store.write(updated)
                    } finally {
                        if (processLock != null) {
                            processLock.release()
                        }
                    }
                }
                synchronized(fcmWorker) {
                    // TextUtils.equals treats two null IDs as equal, so listeners fire only when
                    // the ID really changed.
                    if (fcmWorker.idListeners.size != 0 && !TextUtils.equals(entry.installationId, updated.installationId)) {
                        for (listener in fcmWorker.idListeners) {
                            listener.onIdChanged()
                        }
                    }
                }
                if (updated.status() == InstallationStore.Status.REGISTERED) {
                    val id = updated.installationId
                    synchronized(fcmWorker) {
                        // Only a registered entry's ID is cached. An error or unregistered result
                        // keeps the previous cached value.
                        fcmWorker.cachedId = id
                    }
                }
                if (updated.status() == InstallationStore.Status.REGISTER_ERROR) {
                    fcmWorker.notifyFailure(InstallationException())
                } else {
                    val status = updated.registrationStatus
                    // Both NOT_GENERATED and ATTEMPT_MIGRATION end in failure.
                    if (status != InstallationStore.Status.NOT_GENERATED && status != InstallationStore.Status.ATTEMPT_MIGRATION) {
                        fcmWorker.notifyUpdate(updated)
                    } else {
                        fcmWorker.notifyFailure(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
                return
            }
            4 -> run {
                val dragCallback = target as SideSheetBehavior.d_2

                dragCallback.b = false
                val behavior = dragCallback.`this$0`
                val dragHelper = behavior.i
                if (dragHelper != null && dragHelper.continueSettling()) {
                    dragCallback.a(dragCallback.a)
                } else if (behavior.h == 2) {
                    behavior.x(dragCallback.a)
                }
                return
            }
            5 -> run {
                val clearTextEndIconDelegate = target as EndIconController

                clearTextEndIconDelegate.updateRequested = true
                clearTextEndIconDelegate.refresh()
                return
            }
            6 -> run {
                loadEmojiFont()
                return
            }
            7 -> run {
                val obj = target as DropdownIconController
                val popupShowing = obj.textView.isPopupShowing()
                obj.updateIcon(popupShowing)
                obj.popupShowing = popupShowing
                return
            }
            8 -> run {
                val obj = target as TextInputLayout
                obj.d.requestLayout()

                return
            }
            9 -> {
                val firebaseMessaging =
                    target as FirebaseMessaging

                // This defaults to true. The manifest value replaces it only when the key is
                // present. A NameNotFoundException keeps the default.
                var hasRun: Boolean = true
                val context: Context = firebaseMessaging.d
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
                    val taskCompletionSource: TaskCompletionSource<Void?> =
                        TaskCompletionSource<Void?>()

                    val aTaskCompletionSource =
                        NotificationDelegationTask(
                            context,
                            hasRun,
                            taskCompletionSource
                        )
                    aTaskCompletionSource.run()
                    taskCompletionSource.task
                }

                return
            }
            10 -> run {
                val queue = target as StoredStringQueue
                // Holding the items lock keeps the list from changing while it is joined. Every
                // item gets a trailing separator: ["a", "b"] with "," gives "a,b,", and an empty
                // list stores "". commit writes synchronously.
                synchronized(queue.items) {
                    val editor = queue.preferences.edit()
                    val key = queue.key
                    val builder = StringBuilder()
                    for (item in queue.items) {
                        builder.append(item)
                        builder.append(queue.separator)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
                return
            }
            11 -> run {
                val holder = target as androidx.activity.i_2.j_2
                val runnable = holder.b
                if (runnable != null) {
                    runnable.run()
                    // The runnable is cleared after it runs, so a second dispatch does nothing.
                    holder.b = null
                    return
                } else {
                    return
                }
            }
            12 -> run {
                val owner = target as G_2

                val i = owner.b
                val registry = owner.f
                // ON_STOP can follow only after the flag set here, so stop is never sent unless
                // pause was sent, now or earlier.
                if (i == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                    return
                } else {
                    return
                }
            }
            13 -> run {

                val flags = target as StatusFlags

                flags.pending = false
                return
            }
            14 -> run {
                SceneCallbacks.notifyChanged()
            }
            15 -> run {
                val surfaceView = target as VideoSurfaceView
                val surface = surfaceView.surface
                // Listeners are told before the surface is released, and only when a surface
                // exists.
                if (surface != null) {
                    val it =
                        surfaceView.surfaceListeners.iterator()
                    while (it.hasNext()) {
                        it.next().onSurfaceReleased()
                    }
                }
                val surfaceTexture = surfaceView.surfaceTexture
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Both fields are nulled, so a repeated run skips the listeners and releases
                // nothing twice.
                surfaceView.surfaceTexture = null
                surfaceView.surface = null
                return
            }
            16 -> run {
                val player =
                    target as PlayerSession
                player.handlePending()
                return
            }

            17 -> run {
                val collector = target as PlaybackEventCollector

                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1028, ListenerEvent(eventTime, 24, '\u0000'))
                val listenerSet = collector.listeners
                val holders = listenerSet.holders
                val iterator = holders.iterator()
                while (iterator.hasNext()) {
                    val holder = iterator.next()
                    // Each holder is marked released before its pending flags are delivered.
                    holder.released = true
                    if (holder.hasPendingFlags) {
                        val flags = holder.flagsBuilder.build()
                        val listener = holder.listener
                        listenerSet.finishedEvent.invoke(listener, flags)
                    }

                }
                // The holders are cleared only after every pending flag has been delivered.
                holders.clear()
                listenerSet.released = true
            }
            else -> run {
                val obj = target as TrackingStateHelper
                TrackingStateHelper.applyTrackingState(obj)
            }
        }
    }

    /**
     * Loads the emoji font and hands the resulting metadata, or the failure, to the loader's callback.
     */
    private fun loadEmojiFont() {
        val loader = target as androidx.emoji2.text.f_2.b_2
        // Exits before any font work when there is no callback to take the result.
        synchronized(loader.d) { if (loader.h == null) { return } }
        try {

            val fontInfo = loader.c()
            val resultCode: Int = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.d) {}
            }
            // Any non-zero code is thrown here and reaches the failure callback below.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val repo = try {
                // Each beginSection is paired with an endSection in a finally. The trace stays
                // balanced when opening the file or reading metadata fails.
                TraceHelper.Impl.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface: Typeface? = TypefaceFactory.impl.createFromFonts(loader.a, arrayOf(fontInfo), 0)
                val buffer: MappedByteBuffer? = FontFileUtil.mapFile(loader.a, fontInfo.uri)

                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                try {
                    TraceHelper.Impl.beginSection("EmojiCompat.MetadataRepo.create")
                    androidx.emoji2.text.g_2(typeface, MetadataReader.read(buffer))
                } finally {
                    TraceHelper.Impl.endSection()
                }
            } finally {
                TraceHelper.Impl.endSection()
            }

            // The callback is read again under the lock, because it may have been cleared while
            // the font was loading.
            synchronized(loader.d) {
                val callback = loader.h
                if (callback != null) {
                    callback.b(repo)
                }
            }
            // This runs on both the success and the failure path.
            loader.b()
        } catch (throwable: Throwable) {

            synchronized(loader.d) {
                val callback = loader.h
                if (callback != null) {
                    callback.a(throwable)
                }
            }
            loader.b()
        }
        return
    }
}
