/*
 * Adapts a two-argument Kotlin lambda to an RxJava BiFunction and checks the result's type:
 * selector 0 expects a FavoriteListViewModel, any other a ProductDetailViewModel, and a null or
 * differently typed result throws at the cast.
 */
package app.solmevik

import io.reactivex.rxjava3.functions.BiFunction

import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel

import kotlin.jvm.internal.Lambda

/** Combines two values through [function]; [selector] picks the expected result type. */
class ViewModelCombiner(val function: Lambda<*>, val selector: Int) : BiFunction<Any, Any, Any> {
    override fun apply(t: Any, u: Any): Any {
        return when (selector) {
            0 -> (function as (Any?, Any?) -> Any?).invoke(t, u) as FavoriteListViewModel
            else -> (function as (Any?, Any?) -> Any?).invoke(t, u) as ProductDetailViewModel
        }
    }
}
