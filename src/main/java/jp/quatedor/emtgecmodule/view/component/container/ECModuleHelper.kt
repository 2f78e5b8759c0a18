package jp.quatedor.emtgecmodule.view.component.container

import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel

/**
 * What the host app does for the module's screens: navigation between them, links, the external
 * browser, the SDK login and the back stack. The host fragment of each screen implements it.
 */
interface ECModuleHelper {
    fun applyScheme(scheme: Int)
    fun handleUrl(detailUrl: String, title: String?)
    fun launchOutBrowser(url: String?): Boolean
    fun isTop(): Boolean
    fun basePopBackStack(tabName: String?, inclusive: Boolean): Boolean
    fun notifyHidden()
    fun toWebView(url: String)
    fun showProductDetailFragment(productId: String, section: Int)
    fun showZoomImageFragment(imageUrlList: List<String>, position: Int, total: Int)
    fun showSearchCategoryFragment(productFilterModel: ProductFilterModel, defaultCategoryId: String)
    fun showSelectTypeFragment(model: ProductDetailViewModel, section: Int)
    fun showProductListFragment(keyword: String?, isTag: Boolean, isNewBrand: Boolean, goodsFilterModel: ProductFilterModel)
    fun showFavoriteListFragment()
    fun notifyLoginResult()
    fun toUnLoggedInProcess()
}
