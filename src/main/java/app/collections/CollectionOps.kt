package app.collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

/**
 * Unifies [this] with [collection]. Returns [this] unchanged when [collection] is empty and
 * [collection] when [this] is null. A [LinkedHashSet] receiver is extended in place, otherwise
 * a new [LinkedHashSet] holding both is returned.
 */
fun <T> Collection<T>?.union(collection: Collection<T>) = when {
    // An empty collection returns the receiver untouched, which may be null.
    collection.isEmpty()     -> this
    this == null        -> collection
    // The caller's own set is modified and returned; insertion order is kept and duplicates
    // dropped.
    this is LinkedHashSet -> {
        this += collection
        this
    }
    else                -> LinkedHashSet(this).apply { this += collection }
}

/**
 * Returns a new list with the elements of [this] that are neither null nor the sentinel.
 */
fun ArrayList<MemberScope?>.removeSentinels(): SmartList<MemberScope?> =
    filterTo(SmartList()) { it != null && it !== MemberScope.Empty.INSTANCE }
