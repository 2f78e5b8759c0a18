/*
 * Turns the top-banner, product-list and product-flag responses into one flat list of typed rows
 * for the shop top, and builds the product rows of later pages the same way. Product rows come
 * from ProductListViewModel.create. The flag model it returns is kept on the result, so the next
 * page can reuse it instead of needing a flag response.
 */
package jp.quatedor.emtgecmodule.model.view

import android.content.Context
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreTopBannerApiResponse
import jp.quatedor.emtgecmodule.utility.Logger

/**
 * Rows of the shop top: the banner row and the section title come with the first page, then one
 * row per product; createMore builds the product rows of a further page.
 */
class ShopViewModel(val shopDataList: MutableList<ShopData>) {
    /**
     * This is the flag model from the last build, to be handed to createMore for the next page; it
     * is null when the builder returned none.
     */
    var productFlagModel: ProductFlagModel? = null

    /**
     * The class is sealed so code that renders the rows can switch over all three kinds
     * exhaustively.
     */
    sealed class ShopData {
        data class BannerData(val bannerList: List<Banner>) : ShopData() {
            data class Banner(val thumbnail: String, val detailUrl: String, val width: Int, val height: Int)
        }

        data class TitleData(val title: String) : ShopData()

        data class ProductData(val item: ProductListViewModel.ItemData) : ShopData()
    }

    companion object {
        fun create(
            context: Context?,
            bannerResponse: StoreTopBannerApiResponse,
            productResponse: StoreProductListApiResponse,
            flagResponse: StoreProductFlagApiResponse?,
            title: String
        ): ShopViewModel {
            Logger.start()
            val dataList = mutableListOf<ShopData>()
            // Banners with no image are left out, and no banner row is made without any
            val bannerList = bannerResponse.topBanners?.mapNotNull {
                val thumbnail = it.topBanner
                // A missing url becomes an empty string and a missing size becomes 0. For example,
                // three entries where one has an empty topBanner give one BannerData holding two
                // banners.
                if (thumbnail.isNullOrEmpty()) null else ShopData.BannerData.Banner(thumbnail, it.url ?: "", it.width ?: 0, it.height ?: 0)
            } ?: emptyList()
            if (bannerList.isNotEmpty()) {
                dataList.add(ShopData.BannerData(bannerList))
            }
            // The title row always follows, so the first product sits at index 2 when there are
            // banners and at index 1 without them.
            dataList.add(ShopData.TitleData(title))
            val products = ProductListViewModel.create(context, productResponse, flagResponse)
            products.productDataList.forEach { dataList.add(ShopData.ProductData(it)) }
            return ShopViewModel(dataList).also { it.productFlagModel = products.productFlagModel }
        }

        fun createMore(context: Context?, response: StoreProductListApiResponse, productFlagModel: ProductFlagModel?): ShopViewModel {
            Logger.start()
            // There is no flag response here; the earlier flag model is passed as flagModel
            // instead.
            val products = ProductListViewModel.create(context, response, flagModel = productFlagModel)
            return ShopViewModel(products.productDataList.map { ShopData.ProductData(it) }.toMutableList<ShopData>())
                .also { it.productFlagModel = products.productFlagModel }
        }
    }
}
