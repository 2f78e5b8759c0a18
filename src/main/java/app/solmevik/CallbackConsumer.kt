/*
 * Adapts a Kotlin one-argument lambda to an RxJava Consumer, forwarding each item and dropping the
 * result; the selector only changes the cast, and selector 4 requires a ShopErrorHandler, which
 * reads the item as a Throwable.
 */
package app.solmevik

import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.internal.Lambda

/** Forwards each item to [function]; [selector] picks the kind of callback it is. */
class CallbackConsumer(val function: Lambda<*>, val selector: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (selector) {
            0 -> (function as (Any?) -> Any?).invoke(t)
            1 -> (function as (Any?) -> Any?).invoke(t)
            2 -> (function as (Any?) -> Any?).invoke(t)
            3 -> (function as (Any?) -> Any?).invoke(t)
            4 -> (function as ShopErrorHandler).invoke(t)
            5 -> (function as (Any?) -> Any?).invoke(t)
            else -> (function as (Any?) -> Any?).invoke(t)
        }
    }
}
