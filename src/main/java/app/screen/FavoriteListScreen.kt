/*
 * Non-modal host whose content is the module's favorite list, created without any arguments.
 */
package app.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment

class FavoriteListScreen : ECModuleHostFragment() {
    override val isModal: Boolean
        get() = false


    override fun createContentFragment(): BaseFragment = FavoriteListFragment.createInstance()
}
