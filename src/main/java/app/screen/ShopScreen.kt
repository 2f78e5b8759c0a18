/*
 * Non-modal host for the shop top content, which is created without any arguments.
 */
package app.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.shop.top.ShopFragment

class ShopScreen : ECModuleHostFragment() {
    override val isModal: Boolean
        get() = false

    override fun createContentFragment(): BaseFragment {
        val fragment = ShopFragment.createInstance()
        return fragment
    }
}
