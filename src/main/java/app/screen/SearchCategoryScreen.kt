/*
 * Modal host creating category search content from the arguments set by
 * showSearchCategoryFragment, which slides it up.
 */
package app.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment

class SearchCategoryScreen : ECModuleHostFragment() {

    override val isModal: Boolean
        get() = true

    override fun createContentFragment(): BaseFragment {
        val fragment = SearchCategoryFragment.createInstance(arguments)
        return fragment
    }
}
