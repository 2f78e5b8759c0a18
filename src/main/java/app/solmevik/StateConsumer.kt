/*
 * Adapts a Kotlin one-argument lambda to an RxJava Consumer and passes each item through
 * unchanged; the function's return value is discarded.
 */
package app.solmevik

import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.internal.Lambda

/** Forwards each item to [function]; [selector] picks the kind of callback it is. */
class StateConsumer(val function: Lambda<*>, val selector: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (selector) {
            // Selectors 0, 2 and 4 require a ResultHandler and throw ClassCastException otherwise;
            // which ResultHandler branch runs depends on that handler's own selector, not this
            // one.
            0 -> (function as ResultHandler).invoke(t)
            1 -> (function as (Any?) -> Any?).invoke(t)
            2 -> (function as ResultHandler).invoke(t)
            3 -> (function as (Any?) -> Any?).invoke(t)
            4 -> (function as ResultHandler).invoke(t)
            5 -> (function as (Any?) -> Any?).invoke(t)
            6 -> (function as (Any?) -> Any?).invoke(t)
            7 -> (function as (Any?) -> Any?).invoke(t)
            8 -> (function as (Any?) -> Any?).invoke(t)
            else -> (function as (Any?) -> Any?).invoke(t)
        }
    }
}
