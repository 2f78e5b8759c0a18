package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel

/**
 * Taps of the select-type list, given to SelectTypeFragment.
 */
interface ISelectTypeViewListener {
    fun onSelectCartInButton(item: ProductDetailViewModel.SelectTypeItem)
}
