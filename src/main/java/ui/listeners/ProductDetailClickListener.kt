/*
 * Click handler for the product detail screen. Action 0 goes back, and any other action tells the
 * presenter the bottom button was selected, then logs an analytics event with the product id and
 * ProductDetailFragment.currentProductName.
 */
package ui.listeners

import android.view.View
import java.util.HashMap
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment

class ProductDetailClickListener(val fragment: ProductDetailFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.backPressed()
            else -> {
                fragment.presenter.onSelectBottomButton()

                val map = HashMap<String, Any>()
                map[ECModuleAnalyticsManager.fbEventParam.productId.raw] = fragment.productId
                map[ECModuleAnalyticsManager.fbEventParam.productName.raw] =
                    ProductDetailFragment.currentProductName
                // The fragment's section picks which of three events is logged. A section other
                // than 0, 1 or 2 logs nothing, though the parameter map is still built.
                when (fragment.section) {
                    0 ->
                        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopDetailAddCartTap.evt, map)
                    1 ->
                        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopListDetailAddCartTap.evt,
                            map)
                    2 ->
                        ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.favoriteListDetailAddCartTap.evt, map)
                }

            }
        }
    }
}
