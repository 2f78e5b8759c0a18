/*
 * Turns the API's product flag definitions into display data and chooses which flags a product
 * shows. convertResponse builds the list in response order and uses a default color when a color
 * code is missing or can't be read. getVisibleProductFlagDataList matches a product's flag string
 * against that list by position, and convertTextColor maps a sort number to a label text color.
 */
package jp.quatedor.emtgecmodule.model

import android.graphics.Color

import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse

/**
 * 商品フラグの情報
 */
class ProductFlagModel(val productFlagDataList: List<ProductFlagData>) {
    /**
     * 商品フラグで1が設定されているリストを取得する
     */
    fun getVisibleProductFlagDataList(productFlag: String?): List<ProductFlagData> {
        if (productFlag == null) {
            return emptyList()
        } else {
            val visibleDataList = mutableListOf<ProductFlagData>()
            // Position i of the flag string selects entry i of the list, not the entry whose
            // sortNo is i. For "0101" with three entries, positions 1 and 3 are '1', but only
            // entry 1 exists, so one flag is returned.
            productFlag.forEachIndexed { index, c ->
                if (c == '1') {
                    if (this.productFlagDataList.size > index) {
                        visibleDataList.add(this.productFlagDataList.get(index))
                    }
                }
            }
            return visibleDataList
        }
    }

    data class ProductFlagData(val sortNo: Int, val status: String, val backgroundColor: Int)

    companion object {
        /**
         * APIからのレスポンスをこのModelの表示に適した形にする
         */
        fun convertResponse(storeProductFlagApiResponse: StoreProductFlagApiResponse?): ProductFlagModel {
            val productFlagDataList = mutableListOf<ProductFlagData>()
            // A null response or flag list gives an empty model. Entries without a sortNo or
            // status are dropped, which moves every later entry up one position.
            storeProductFlagApiResponse?.productFlags?.forEach {
                val sortNo = it.productFlagSort
                if (sortNo == null) {
                    // sortNoが不正
                } else {
                    val status = it.status
                    if (status == null) {
                        // statusが不正
                    } else {
                        val bgColorCode = it.bgColorCode
                        val bgColor: Int = if (bgColorCode != null) {
                            // parseColor throws on a code it can't read, and any exception falls
                            // back to the default label color.
                            try {
                                Color.parseColor(bgColorCode)
                            } catch (e: Exception) {
                                ECModuleConfiguration.productLabelDefaultColor
                            }
                        } else {
                            ECModuleConfiguration.productLabelDefaultColor
                        }

                        productFlagDataList.add(ProductFlagData(sortNo, status, bgColor))
                    }
                }
            }
            return ProductFlagModel(productFlagDataList)
        }

        /**
         * 商品フラグに表示されるテキストの色を取得する
         *
         * @param sortNo 商品フラグデータのsortNo
         */
        fun convertTextColor(sortNo: Int): Int {
            // Index 0 is the fallback. With four colors, sortNo 3 gets index 3, while sortNo 0 or
            // 4 gets index 0.
            return if (sortNo < 1 || sortNo >= LayoutConfiguration.productStatusLabelTextColorList.size) {
                LayoutConfiguration.productStatusLabelTextColorList[0]
            } else {
                LayoutConfiguration.productStatusLabelTextColorList[sortNo]
            }
        }
    }
}
