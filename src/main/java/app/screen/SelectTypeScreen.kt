/*
 * Modal host creating type selection content from the arguments showSelectTypeFragment stored on
 * it.
 */
package app.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.selecttype.SelectTypeFragment

class SelectTypeScreen : ECModuleHostFragment() {
    override val isModal: Boolean
        get() = true


    override fun createContentFragment(): BaseFragment = SelectTypeFragment.createInstance(arguments)


}
