/*
 * Non-modal host creating the module's product list from the arguments that
 * showProductListFragment stored.
 */
package app.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment

class ProductListScreen : ECModuleHostFragment() {
    override val isModal: Boolean
        get() = false


    override fun createContentFragment(): BaseFragment = ProductListFragment.createInstance(arguments)


}
