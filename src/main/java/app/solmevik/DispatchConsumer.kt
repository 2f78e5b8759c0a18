/*
 * Adapts a Kotlin one-argument lambda to an RxJava Consumer, passing each item straight through;
 * every selector but 1 invokes through the generic function type, so those behave alike.
 */
package app.solmevik

import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.internal.Lambda

/** Forwards each item to [function]; [selector] picks the kind of callback it is. */
class DispatchConsumer(val function: Lambda<*>, val selector: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (selector) {
            0 -> (function as (Any?) -> Any?).invoke(t)
            // Selector 1 needs a MappingFunction and throws ClassCastException for any other
            // lambda; its return value, such as a built view model, is dropped.
            1 -> (function as MappingFunction).invoke(t)
            2 -> (function as (Any?) -> Any?).invoke(t)
            3 -> (function as (Any?) -> Any?).invoke(t)
            4 -> (function as (Any?) -> Any?).invoke(t)
            5 -> (function as (Any?) -> Any?).invoke(t)
            6 -> (function as (Any?) -> Any?).invoke(t)
            7 -> (function as (Any?) -> Any?).invoke(t)
            8 -> (function as (Any?) -> Any?).invoke(t)
            9 -> (function as (Any?) -> Any?).invoke(t)
            else -> (function as (Any?) -> Any?).invoke(t)
        }
    }
}
