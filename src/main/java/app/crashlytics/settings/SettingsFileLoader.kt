package app.crashlytics.settings

import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.persistence.FileStore

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass

import java.io.File
import java.io.FileInputStream

import org.json.JSONObject

/**
 * `source` is a File, AppCompatDelegate, List or LazyJavaPackageFragmentProvider depending on which member is
 * used. Each member casts it accordingly.
 */
class SettingsFileLoader(
    @JvmField val source: Any?
) : Subtitle, OnApplyWindowInsetsListener {

    // Points at the cached settings file inside the store's directory.
    constructor(fileStore: FileStore) : this(fileStore.getCommonFile("com.crashlytics.settings.json"))

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val delegate = source as AppCompatDelegate
        // The action mode view's margins and the status guard are AppCompat's own
        // (AppCompatDelegateImpl.updateStatusGuard on its package-private and private fields),
        // which its own insets listener keeps; the insets go on to the view unchanged here.
        return ViewCompat.onApplyWindowInsets(view, insets)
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
                val settingsRawString = CommonUtils.streamToString(fileInputStream)
                settings = JSONObject(settingsRawString)
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                settings = null
            }
        } catch (e: Exception) {
            return settings
        } finally {
            CommonUtils.closeQuietly(fileInputStream)
        }
        return settings
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Cue> = source as List<Cue>

    /**
     * A nested class is resolved recursively through its outer class's inner-classes scope. A
     * top-level class is resolved through the first package fragment for its parent name. The
     * result is null when either lookup finds nothing.
     */
    fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        val qualifiedName = javaClass.getFqName()
        val outerClass: JavaClass? = javaClass.getOuterClass()
        if (outerClass != null) {
            val outerEntity = resolveClass(outerClass)
            val scope = outerEntity?.getUnsubstitutedInnerClassesScope()
            val classifier = scope?.getContributedClassifier(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER)
            return classifier as? ClassDescriptor
        }
        val parent = (qualifiedName ?: return null).parent()
        val fragment: LazyJavaPackageFragment? = (source as LazyJavaPackageFragmentProvider).getPackageFragments(parent).firstOrNull()
        var resolved: ClassDescriptor? = null
        if (fragment != null) {
            // The fragment's Java-class lookup is internal to kotlin-reflect; it has the JVM name below.
            resolved = fragment.`findClassifierByJavaClass$descriptors_jvm`(javaClass)
        }
        return resolved
    }

    override fun getEventTimeCount(): Int = 1

    /**
     * -1 means there is no event time after any given time.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int = -1
}
