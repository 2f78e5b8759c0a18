package app.crashlytics.settings

import app.reflect.RuntimeJavaClass

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.R

import collections.Lists

import compat.CompatDelegate

import content.ContextColors

import descriptors.ClassEntity

import filestore.FileStore

import javaloading.JavaPackageFragment

import javamodel.JavaClassModel

import javaproviders.JavaPackageProvider

import lookup.LookupSource

import streams.StreamUtils

import subtitles.TimedCues

import viewsupport.ViewSupport
import viewsupport.WindowInsetsListener
import viewsupport.WindowInsetsWrapper

import widgetsupport.ViewReflection

import java.io.File
import java.io.FileInputStream

import org.json.JSONObject

/**
 * `source` is a File, CompatDelegate, List or JavaPackageProvider depending on which member is
 * used. Each member casts it accordingly.
 */
class SettingsFileLoader(
    @JvmField val source: Any?
) : TimedCues, WindowInsetsListener {

    // Points at the cached settings file inside the store's directory.
    constructor(fileStore: FileStore) : this(File(fileStore.rootDir, "com.crashlytics.settings.json"))

    /**
     * Keeps the action mode view's margins equal to the top, left and right system insets, and
     * keeps a status guard view beneath the status bar sized to that top margin.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val originalTop = insets.getSystemWindowInsetTop()
        val delegate = source as CompatDelegate
        var newTop = insets.getSystemWindowInsetTop()
        val showGuard: Boolean
        val actionModeView = delegate.actionModeView
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val layoutChanged: Boolean
            if (delegate.actionModeView.isShown) {
                // Both rects are allocated once and reused on every later dispatch.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = Rect()
                    delegate.tempRect2 = Rect()
                }
                val insetsRect = delegate.tempRect1
                val localRect = delegate.tempRect2
                insetsRect.set(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
                val subDecor = delegate.subDecor
                val computeMethod = ViewReflection.computeFitSystemWindowsMethod
                if (computeMethod != null) {
                    try {
                        computeMethod.invoke(subDecor, insetsRect, localRect)
                    } catch (e: Exception) {
                        // A failed reflective call leaves the rect as it is.
                    }
                }
                // Only insetsRect is read after the reflective call. If that call fails, it keeps
                // the raw system insets.
                val rectTop = insetsRect.top
                val rectLeft = insetsRect.left
                val rectRight = insetsRect.right
                val rootInsets = ViewSupport.RootInsets.getRootWindowInsets(delegate.subDecor)
                val rootLeft = if (rootInsets == null) 0 else rootInsets.getSystemWindowInsetLeft()
                val rootRight = if (rootInsets == null) 0 else rootInsets.getSystemWindowInsetRight()
                val marginsChanged: Boolean
                // Margins are written, and the layout is reassigned, only when one of them
                // changed.
                if (layoutParams.topMargin == rectTop && layoutParams.leftMargin == rectLeft
                    && layoutParams.rightMargin == rectRight
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = rectTop
                    layoutParams.leftMargin = rectLeft
                    layoutParams.rightMargin = rectRight
                    marginsChanged = true
                }
                val context = delegate.context
                // The guard is created only while there is a top inset. -1 is MATCH_PARENT and 51
                // is Gravity.TOP (48) | LEFT (3). It starts GONE and its final visibility is set
                // below.
                if (rectTop > 0 && delegate.statusGuard == null) {
                    val newGuard = View(context)
                    delegate.statusGuard = newGuard
                    newGuard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    // Index -1 appends the guard after the existing children.
                    delegate.subDecor.addView(delegate.statusGuard, -1, params)
                } else {
                    val existingGuard = delegate.statusGuard
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        // The guard's height follows the top margin. A top margin of 63 gives a
                        // guard 63 high, with left and right margins taken from the root insets.
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val guard = delegate.statusGuard
                val hasGuard = guard != null
                // The color is picked only while the guard is not yet visible. The light variant
                // is used when flag 0x2000 (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) is set.
                if (hasGuard && guard.visibility != View.VISIBLE) {
                    val statusGuard = delegate.statusGuard
                    statusGuard.setBackgroundColor(
                        if ((ViewSupport.WindowFlags.getWindowSystemUiVisibility(statusGuard) and 0x2000) != 0)
                            ContextColors.getColor(context, R.color.abc_decor_view_status_guard_light)
                        else
                            ContextColors.getColor(context, R.color.abc_decor_view_status_guard)
                    )
                }
                // Unless action mode overlays the content, the guard takes up the status bar area,
                // so the content receives a top inset of 0.
                if (!delegate.overlayActionMode && hasGuard) {
                    newTop = 0
                }
                showGuard = hasGuard
                layoutChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showGuard = false
                layoutChanged = true
            } else {
                showGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                delegate.actionModeView.layoutParams = layoutParams
            }
        } else {
            showGuard = false
        }
        val statusGuard = delegate.statusGuard
        if (statusGuard != null) {
            // Visibility is applied after all branches, so the guard is hidden whenever the action
            // mode view is absent, not shown, or lacks margin params.
            statusGuard.visibility = if (!showGuard) View.GONE else View.VISIBLE
        }
        // Insets are rebuilt only when the top changed. For example, top 63 with a guard and no
        // overlay passes on top 0 with left, right and bottom unchanged.
        return ViewSupport.applyWindowInsets(
            view,
            if (originalTop != newTop)
                insets.replaceSystemWindowInsets(
                    insets.getSystemWindowInsetLeft(),
                    newTop,
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
            else
                insets
        )
    }

    /**
     * There is one event time at index 0, and getCues returns the same list for any time.
     */
    override fun getEventTime(index: Int): Long = 0L

    fun readSettings(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)

        var fileInputStream: FileInputStream? = null
        var settings: JSONObject? = null
        // A missing file, a read error or invalid JSON all return null. The stream is closed in
        // every case.
        try {
            val settingsFile = source as File
            if (settingsFile.exists()) {
                fileInputStream = FileInputStream(settingsFile)
                val settingsRawString = StreamUtils.readToString(fileInputStream)
                settings = JSONObject(settingsRawString)
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                settings = null
            }
        } catch (e: Exception) {
            return settings
        } finally {
            StreamUtils.closeQuietly(fileInputStream)
        }
        return settings
    }

    override fun getCues(timeUs: Long): List<*> = source as List<*>

    /**
     * A nested class is resolved recursively through its outer class's inner-classes scope. A
     * top-level class is resolved through the first package fragment for its parent name. The
     * result is null when either lookup finds nothing.
     */
    fun resolveClass(javaClass: JavaClassModel): ClassEntity? {
        val qualifiedName = javaClass.getQualifiedName()
        val outerClass: RuntimeJavaClass? = javaClass.getOuterClass()
        if (outerClass != null) {
            val outerEntity = resolveClass(outerClass)
            val scope = outerEntity?.getInnerClassesScope()
            val classifier = scope?.findClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER)
            return classifier as? ClassEntity
        }
        val parent = qualifiedName.parent()
        val fragment: JavaPackageFragment? = Lists.firstOrNull((source as JavaPackageProvider).getPackageFragments(parent))
        var resolved: ClassEntity? = null
        if (fragment != null) {
            val javaScope = fragment.scope.javaScope
            resolved = javaScope.findClassByJava(javaClass.getName(), javaClass)
        }
        return resolved
    }

    override fun getEventTimeCount(): Int = 1

    /**
     * -1 means there is no event time after any given time.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int = -1
}
