/*
 * Adapts a MappingFunction to an RxJava Function: selector 0 expects a ProductListViewModel, so
 * the MappingFunction needs selector 1; any other expects a ShopViewModel, needing selector 2.
 * Other pairings throw at the cast.
 */
package app.solmevik

import io.reactivex.rxjava3.functions.Function

import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.model.view.ShopViewModel

import kotlin.jvm.internal.Lambda

/** Maps each value through [function]; [selector] picks the expected result type. */
class ViewModelMapper(val function: Lambda<*>, val selector: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (selector) {
            0 -> (function as MappingFunction).invoke(t) as ProductListViewModel
            else -> (function as MappingFunction).invoke(t) as ShopViewModel
        }
    }
}
