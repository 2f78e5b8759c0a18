package app.billing.ui

import android.content.Context
import android.view.View

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import common.AppEvent
import common.Fragments

import deserialization.ClassDataSource
import deserialization.ClassInfo
import deserialization.DeserializedFragment

import descriptors.AnnotationMarker
import descriptors.ClassEntity
import descriptors.PackageFragment
import descriptors.PackageFragmentSource

import graph.Search

import inject.ValueProvider

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javaloading.JavaPackageFragment

import lazyvalues.LazyValues

import mapping.ClassMapper

import naming.ClassKey

import result.ResultCallback
import result.ResultData

import storage.Locking

import utils.ObjectUtils

import viewsupport.ViewSupport
import viewsupport.WindowInsetsListener
import viewsupport.WindowInsetsWrapper

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Each method casts `obj` to the one type it needs, such as a view, activity, mapper, map,
 * subject, lock or type, so calling a method that does not match the held object throws
 * ClassCastException.
 */
open class DelegateHolder(
    @JvmField var obj: Any?,
    @JvmField val type: Int
) : AnnotationMarker, ObjectConstructor<Any?>, ClassDataSource, ValueProvider<Any?>, Locking, WindowInsetsListener,
    Search.Neighbors<ClassEntity>, ResultCallback<ResultData> {

    // Type 10 holds nothing; every other type gets a serialized event subject.
    constructor(marker: Byte, type: Int) : this(
        if (type == 10) null else PublishSubject.create<Any>().toSerialized(),
        type
    )

    constructor(packageFragment: JavaPackageFragment) : this(packageFragment, 2)

    /**
     * Type 7 holds a fresh ReentrantLock, which lock and unlock rely on.
     */
    constructor(marker: Int) : this(ReentrantLock(), 7)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val appBar = obj as AppBarLayout
        // Stored insets are cleared to null when the app bar does not fit system windows.
        val newInsets = if (ViewSupport.WindowFlags.getFitsSystemWindows(appBar)) insets else null
        // Assigning, redrawing and relayout happen only when the insets actually differ, so
        // repeated identical dispatches cost nothing. The incoming insets are always returned
        // unchanged.
        if (!ObjectUtils.equals(appBar.g_5, newInsets)) {
            appBar.g_5 = newInsets
            appBar.setWillNotDraw(!(appBar.u != null && appBar.getTopInset() > 0))
            appBar.requestLayout()
        }
        return insets
    }

    override fun onResult(result: ResultData) {
        val activity = obj as ProxyBillingActivityV2
        val resultIntent = result.data
        val billingResponseCode = zzb.zze(resultIntent, "ProxyBillingActivityV2").a
        activity.c?.send(billingResponseCode, resultIntent?.extras)
        val resultCode = result.resultCode
        // -1 is RESULT_OK. A log line is written when either the activity result is not OK or the
        // response code is non-zero.
        if (resultCode != -1 || billingResponseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $billingResponseCode"
            )
        }
        // The activity finishes on every path, after the result has been sent.
        activity.finish()
    }

    /**
     * Direct supertypes whose original classifier is a ClassEntity are kept, and the mapper's
     * result replaces one when the mapper returns non-null. Other classifiers are skipped.
     */
    override fun getNeighbors(current: ClassEntity): Iterable<ClassEntity> {
        val mapper = obj as ClassMapper
        val supertypes = current.getTypeConstructor().getSupertypes()
        val neighbors = ArrayList<ClassEntity>()
        for (supertype in supertypes) {
            val classifier = supertype.getConstructor().getClassifier()
            val original = classifier?.getOriginal()
            val classEntity = original as? ClassEntity
            var mapped: ClassEntity? = null
            if (classEntity != null) {
                mapped = mapper.mapClass(classEntity) ?: classEntity
            }
            if (mapped != null) {
                neighbors.add(mapped)
            }
        }
        return neighbors
    }

    @Suppress("UNCHECKED_CAST")
    override fun findClassInfo(classId: ClassKey): ClassInfo? {
        val packageName = classId.getPackageQualifiedName()
        // The first deserialized fragment that knows the class wins. Other fragment kinds are
        // ignored, and null means no fragment had it.
        for (fragment in Fragments.collectPackageFragments(obj as PackageFragmentSource, packageName) as ArrayList<PackageFragment>) {
            if (fragment is DeserializedFragment) {
                val info = fragment.getClassInfoSource().findClassInfo(classId)
                if (info != null) {
                    return info
                }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun getViewFloat(view: View, name: String): Float {
        val viewMap = obj as HashMap<Any?, Any?>
        // NaN stands for absent: an unknown view, a missing name, a null array or an empty array.
        // Only the first element is read.
        if (!viewMap.containsKey(view)) return Float.NaN
        val attributes = viewMap[view] as HashMap<Any?, Any?>?
        if (attributes != null && attributes.containsKey(name)) {
            val floats = attributes[name] as FloatArray? ?: return Float.NaN
            if (floats.size > 0) {
                return floats[0]
            }
        }
        return Float.NaN
    }

    fun emit(event: AppEvent) {
        @Suppress("UNCHECKED_CAST")
        (obj as Subject<Any>).onNext(event)
    }

    /**
     * Type 6 returns `obj` as is. Any other type expects `obj` to be a holder wrapping a Context
     * and yields its package name, throwing if that is null.
     */
    override fun get(): Any? = when (type) {
        6 -> obj
        else -> {
            val packageName = ((obj as DelegateHolder).obj as Context).packageName
            packageName ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        val enumSetType = obj as Type
        // Only EnumSet<E> with a concrete class argument is accepted. A raw EnumSet or a wildcard
        // or generic element throws JsonIOException.
        if (enumSetType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: ${enumSetType.toString()}")
        }
        val element = enumSetType.actualTypeArguments[0]
        if (element !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: ${enumSetType.toString()}")
        }
        // EnumSet<Color> yields an empty EnumSet of Color.
        return EnumSet.noneOf(element as Class<Nothing>)
    }

    override fun lock() {
        (obj as Lock).lock()
    }

    /**
     * Type 2 appends the keys of the binary classes map to the fragment's own description.
     */
    override fun toString(): String = when (type) {
        2 -> {
            val fragment = obj as JavaPackageFragment
            val description = fragment.toString()
            val property = JavaPackageFragment.properties[0]
            description + ": " + (LazyValues.get(fragment.binaryClassesValue, property) as Map<*, *>).keys
        }
        else -> super.toString()
    }

    override fun unlock() {
        (obj as Lock).unlock()
    }
}
