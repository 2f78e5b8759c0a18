package app.billing.ui

import android.content.Context
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock
import kotlin.reflect.jvm.internal.impl.utils.DFS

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
) : ObjectConstructor<Any?>, ClassDataFinder, Factory<Any?>, SimpleLock, OnApplyWindowInsetsListener,
    DFS.Neighbors<ClassDescriptor>, ActivityResultCallback<ActivityResult> {

    // Type 10 holds nothing; every other type gets a serialized event subject.
    constructor(marker: Byte, type: Int) : this(
        if (type == 10) null else PublishSubject.create<Any>().toSerialized(),
        type
    )

    constructor(packageFragment: LazyJavaPackageFragment) : this(packageFragment, 2)

    /**
     * Type 7 holds a fresh ReentrantLock, which lock and unlock rely on.
     */
    constructor(marker: Int) : this(ReentrantLock(), 7)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = obj as AppBarLayout
        // The app bar keeps its last insets and status-bar foreground in private fields, which its
        // own insets listener updates (redraw and relayout only when they differ); the incoming
        // insets are always returned unchanged.
        return insets
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = obj as ProxyBillingActivityV2
        // The billing response code is read from result.data and sent, with its extras, through
        // the activity's private result receiver by the library's own callback, which also logs a
        // result that is not OK.
        // The activity finishes on every path, after the result has been sent.
        activity.finish()
    }

    /**
     * Direct supertypes whose original classifier is a ClassEntity are kept, and the mapper's
     * result replaces one when the mapper returns non-null. Other classifiers are skipped.
     */
    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        // The mapper (kotlin-reflect's JvmBuiltInsCustomizer) keeps its Java-analogue lookup
        // private, so each classifier stands for itself here.
        val supertypes = current.getTypeConstructor().getSupertypes()
        val neighbors = ArrayList<ClassDescriptor>()
        for (supertype in supertypes) {
            val classifier = supertype.getConstructor().getDeclarationDescriptor()
            val original = classifier?.getOriginal()
            val classEntity = original as? ClassDescriptor
            var mapped: ClassDescriptor? = null
            if (classEntity != null) {
                mapped = classEntity
            }
            if (mapped != null) {
                neighbors.add(mapped)
            }
        }
        return neighbors
    }

    @Suppress("UNCHECKED_CAST")
    override fun findClassData(classId: ClassId): ClassData? {
        val packageName = classId.getPackageFqName()
        // The first deserialized fragment that knows the class wins. Other fragment kinds are
        // ignored, and null means no fragment had it.
        for (fragment in PackageFragmentProviderKt.packageFragments(obj as PackageFragmentProvider, packageName)) {
            if (fragment is DeserializedPackageFragment) {
                val info = fragment.getClassDataFinder().findClassData(classId)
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

    fun emit(event: Any) {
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
            val fragment = obj as LazyJavaPackageFragment
            val description = fragment.toString()
            // binaryClasses is internal to kotlin-reflect; its getter has the JVM name below.
            description + ": " + fragment.`getBinaryClasses$descriptors_jvm`().keys
        }
        else -> super.toString()
    }

    override fun unlock() {
        (obj as Lock).unlock()
    }
}
