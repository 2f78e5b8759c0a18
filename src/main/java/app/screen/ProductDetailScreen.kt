/*
 * Non-modal host building product detail content from the arguments that showProductDetailFragment
 * stored on it.
 */
package app.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment

class ProductDetailScreen : ECModuleHostFragment() {
    override val isModal: Boolean
        get() = false


    override fun createContentFragment(): BaseFragment {
        val fragment = ProductDetailFragment.createInstance(arguments)
        return fragment
    }
}
