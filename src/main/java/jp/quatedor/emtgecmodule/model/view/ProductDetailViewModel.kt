/*
 * Builds a serializable product-detail screen model from a store product detail API response and
 * an optional product flag response. The create function flattens the response's images, comments,
 * prices, categories and classes into one DetailData and an ordered list of SelectTypeItem rows.
 * In that list, each title row is followed by the product rows of its first-level class. Price
 * strings are formatted through the given Context, so a null Context leaves every price field
 * empty. Purchase availability combines the stock of those rows with a sale window parsed by
 * parseCalendar.
 */
package jp.quatedor.emtgecmodule.model.view

import android.annotation.SuppressLint
import android.content.Context
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.FavoriteStatus
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductDetailApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.toPrice

/**
 * Holds the header data and the selection rows together; every nested type is also Serializable,
 * so the whole object graph can be serialized as one.
 */
class ProductDetailViewModel(val detailData: DetailData, val selectTypeItemList: List<SelectTypeItem>) : Serializable{
    /**
     * Rows of the variant selection list: a TitleData heads a group and ProductData rows follow
     * it, in the order create adds them.
     */
    sealed class SelectTypeItem : Serializable {
        /**
         * title is the className1 label and name is the first-level category value, both read from
         * the response's classCategory.
         */
        data class TitleData(val title: String, val name: String) : SelectTypeItem(), Serializable
        data class ProductData(
            /** 在庫の有無 */
            val isStock: Boolean,
            /** 商品コード */
            val productCode: String,
            /** 元値(省略可能) */
            val basePrice: String,
            /** 値段 */
            val price: String,
            /** カテゴリーラベルテキスト */
            val categoryTitle: String,
            /** カテゴリー名 */
            val categoryName: String,
            /** 最後のアイテムでなければtrue */
            val isLastItem: Boolean
        ) : SelectTypeItem(), Serializable
    }

    data class DetailData(
        /** 商品ID 取得できなかった場合は空文字 ("") 。 */
        val productId: String,

        /** 商品画像のURL(一覧) 画像が無い場合は空配列。 */
        val images: List<String>,

        /** 商品画像のURL(詳細) 画像が無い場合は空配列。 */
        val largeImages: List<String>,

        /** 商品カテゴリ */
        val categoryName: String,

        /** 商品名 */
        val name: String,

        /** 商品詳細情報 */
        val detailTexts: List<String>,

        /** 商品元値（省略可能） */
        val basePrice: String,

        /** 画面表示用の商品元値 */
        val basePriceOnScreen: String,

        /** 商品値段 */
        val price: String,

        /** 税込表記を付与した商品値段 */
        val taxInPrice: String,

        /** カートインURL */
        val cartInUrl: String,

        /** 商品購入可能状態 */
        val isPurchaseEnable: Boolean,

        /** 商品の注意事項詳細 */
        val productNoticeDetail: String,

        /** FC商品種別 */
        val fcProductsType: String,

        /** 商品フラグ情報 */
        val productFlag: List<LabelItem>,

        /** お気に入り登録済みかどうか */
        var isFavorite: Boolean
    ): Serializable{
        /**
         * Carries only the status of a visible product flag; the list stays empty unless create
         * receives a flag response.
         */
        data class LabelItem(val status: String): Serializable
    }
    companion object {
        /**
         * 日付と時刻の文字列をCalendarに変換する
         */
        @SuppressLint("SimpleDateFormat")
        fun parseCalendar(date: String?, time: String?): Calendar? {
            Logger.start("date=${date ?: " null"}, time=${time ?: " null"}")
            return try {
                // A null date yields null, which create treats as an open sale bound; a null time
                // defaults to midnight, so a date-only value takes effect at the start of that
                // day.
                date?.let {
                    val dateString = "$it ${time ?: "00:00:00"}"
                    // The combined string must match yyyy-MM-dd HH:mm:ss; a mismatch throws and is
                    // caught below.
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString)?.let {
                        Calendar.getInstance().apply { this.time = it }
                    }
                }
            } catch (e: Exception) {
                // Any failure is logged and returns null, so a malformed sale date removes that
                // bound instead of blocking purchase.
                Logger.e(e.toString())
                null
            }
        }

        /**
         * 数値型の文字列をInt型の数値に変換する
         */
        private fun parseNumber(value: String?): Int = value?.toIntOrNull() ?: 0

        /**
         * 商品詳細ViewModel作成
         */
        fun create(context :Context?, response: StoreProductDetailApiResponse, flagResponse: StoreProductFlagApiResponse? = null) : ProductDetailViewModel{
            // Null when no flag response is passed, which leaves productFlag empty further down.
            val productFlagModel = flagResponse?.let { ProductFlagModel.convertResponse(it) }
            // Main image first, then sub images 1 to 16; also skips nulls and the filter drops
            // empty strings, so gaps in the numbering close up.
            val images = ArrayList<String>().apply {
                response.mainImage?.also { add(it) }
                response.subImage1?.also { add(it) }
                response.subImage2?.also { add(it) }
                response.subImage3?.also { add(it) }
                response.subImage4?.also { add(it) }
                response.subImage5?.also { add(it) }
                response.subImage6?.also { add(it) }
                response.subImage7?.also { add(it) }
                response.subImage8?.also { add(it) }
                response.subImage9?.also { add(it) }
                response.subImage10?.also { add(it) }
                response.subImage11?.also { add(it) }
                response.subImage12?.also { add(it) }
                response.subImage13?.also { add(it) }
                response.subImage14?.also { add(it) }
                response.subImage15?.also { add(it) }
                response.subImage16?.also { add(it) }
            }.filter { it.isNotEmpty() }
            // Built the same way as images, so images and largeImages line up by index only when
            // both have the same slots filled.
            val largeImages = ArrayList<String>().apply {
                response.mainLargeImage?.also { add(it) }
                response.subLargeImage1?.also { add(it) }
                response.subLargeImage2?.also { add(it) }
                response.subLargeImage3?.also { add(it) }
                response.subLargeImage4?.also { add(it) }
                response.subLargeImage5?.also { add(it) }
                response.subLargeImage6?.also { add(it) }
                response.subLargeImage7?.also { add(it) }
                response.subLargeImage8?.also { add(it) }
                response.subLargeImage9?.also { add(it) }
                response.subLargeImage10?.also { add(it) }
                response.subLargeImage11?.also { add(it) }
                response.subLargeImage12?.also { add(it) }
                response.subLargeImage13?.also { add(it) }
                response.subLargeImage14?.also { add(it) }
                response.subLargeImage15?.also { add(it) }
                response.subLargeImage16?.also { add(it) }
            }.filter { it.isNotEmpty() }
            // Picks the category with the numerically largest categoryId; null or non-integer ids
            // count as 0, ties keep the first, and a missing or empty list gives an empty name.
            var categoryName = response.category?.maxByOrNull { parseNumber(it.categoryId) }?.categoryName ?: ""
            // subComment1 is placed before mainComment, so it is the first detail text.
            val detailTexts = ArrayList<String>().apply {
                response.subComment1?.also { add(it) }
                response.mainComment?.also { add(it) }
                response.subComment2?.also { add(it) }
                response.subComment3?.also { add(it) }
                response.subComment4?.also { add(it) }
                response.subComment5?.also { add(it) }
                response.subComment6?.also { add(it) }
                response.subComment7?.also { add(it) }
                response.subComment8?.also { add(it) }
                response.subComment9?.also { add(it) }
                response.subComment10?.also { add(it) }
            }.filter { it.isNotEmpty() }

            // Compares price01 numerically, e.g. "1500" and "800" give min 800 and max 1500; a
            // non-numeric price01 sorts as 0 and also converts to 0.
            val minBasePrice = response.productClass?.minByOrNull { parseNumber(it.price01) }?.price01?.toIntOrNull() ?: 0
            val maxBasePrice = response.productClass?.maxByOrNull { parseNumber(it.price01) }?.price01?.toIntOrNull() ?: 0
            // With 800 and 1500 the range template is used; with both equal to 800 a single price
            // is shown; a minimum of 0 with no range gives an empty base price, which also leaves
            // basePriceOnScreen empty.
            val basePrice = when {
                context == null -> ""
                minBasePrice < maxBasePrice -> context.getString(R.string.product_detail_price_range_text, minBasePrice.toPrice(), maxBasePrice.toPrice())
                minBasePrice > 0 -> minBasePrice.toPrice()
                else -> ""
            }
            val basePriceOnScreen = when {
                context == null || basePrice.isEmpty() -> basePrice
                else -> context.getString(R.string.product_detail_base_price_on_screen, basePrice)
            }
            val minPrice = response.productClass?.minByOrNull { parseNumber(it.price02) }?.price02?.toIntOrNull() ?: 0
            val maxPrice = response.productClass?.maxByOrNull { parseNumber(it.price02) }?.price02?.toIntOrNull() ?: 0
            // Unlike basePrice, a zero minimum is still passed to toPrice instead of being left
            // empty.
            val price = when {
                context == null -> ""
                minPrice < maxPrice -> context.getString(R.string.product_detail_price_range_text, minPrice.toPrice(), maxPrice.toPrice())
                else -> minPrice.toPrice()
            }
            // Wraps price in the tax-included template only when it is non-empty, so the empty
            // string from a null Context passes through unchanged.
            val taxInPrice = when {
                context == null || price.isEmpty() -> price
                else -> context.getString(R.string.product_detail_price_tax_in_text, price)
            }

            Logger.start()
            var selectTypeList = ArrayList<SelectTypeItem>()
            // For each map in class1CategoryIds and each key in it, a title row is added only when
            // className1 and the key's value are both non-null. It is followed by the product
            // classes whose classcategoryId1 equals that key, so a product class matching no key
            // is not listed here.
            response.classCategory?.class1CategoryIds?.forEachIndexed { _, categoryIds ->
                for (classId in categoryIds.keys) {
                    // filterNotNull drops null entries before matching; orEmpty gives an empty
                    // group when productClass is missing.
                    val productClasses = response.productClass?.filterNotNull()?.filter { product -> product.classcategoryId1 == classId }.orEmpty()
                    response.classCategory?.className1?.also { className1 ->
                        categoryIds[classId]?.also {
                            selectTypeList.add(SelectTypeItem.TitleData(className1, it))
                        }
                    }

                    selectTypeList.addAll(createProductDataList(productClasses, response.classCategory))
                }
            }
            // 要素がなかった場合は1種だけ作る
            if (selectTypeList.isEmpty()) {
                // Without any first-level rows, every product class becomes one ungrouped run of
                // rows with no title.
                selectTypeList.addAll(createProductDataList(response.productClass, response.classCategory))
            }

            // getVisibleProductFlagDataList decides which flags of the detail response are shown;
            // only their status strings are kept.
            val productFlag = productFlagModel?.getVisibleProductFlagDataList(response.productFlag)?.map {
                DetailData.LabelItem(it.status)
            }.orEmpty()


            val now = Calendar.getInstance()
            val saleFrom = parseCalendar(response.saleFromData, response.saleFromTime)
            val saleTo = parseCalendar(response.saleToData, response.saleToTime)
            // One row in stock is enough; with no product rows, stock is false and purchase is
            // disabled.
            val stock = selectTypeList.filterIsInstance<SelectTypeItem.ProductData>().any { it.isStock }
            // Both bounds are inclusive, and a missing or unparsable bound counts as open, so a
            // product with neither date is always within its sale period.
            val periodOfSales = (saleFrom == null || now >= saleFrom) && (saleTo == null || now <= saleTo)
            val purchaseEnable = stock && periodOfSales

            // A missing favorite object compares as null and gives false.
            val favorite = response.favorite?.status == FavoriteStatus.REGISTERED.value

            // A missing id, name, url, notice or type becomes an empty string, matching the
            // empty-string contract documented on DetailData.
            val productDetailData = DetailData(
                productId = response.productId.orEmpty(),
                images = images,
                largeImages = largeImages,
                categoryName = categoryName,
                name = response.name.orEmpty(),
                detailTexts = detailTexts,
                basePrice = basePrice,
                price = price,
                basePriceOnScreen = basePriceOnScreen,
                taxInPrice = taxInPrice,
                cartInUrl = response.url.orEmpty(),
                isPurchaseEnable = purchaseEnable,
                productNoticeDetail = response.productNoticeDetail.orEmpty(),
                fcProductsType = response.fcProductsType.orEmpty(),
                productFlag = productFlag,
                isFavorite = favorite
            )

            return ProductDetailViewModel(productDetailData, selectTypeList)
        }

        /**
         * 商品種類の一覧データを作る
         */
        fun createProductDataList(
            productClasses: List<StoreProductDetailApiResponse.ProductClass>?,
            classCategory: StoreProductDetailApiResponse.ClassCategory?
        ): List<SelectTypeItem> {
            // isLastItem is false only for the row whose index equals productClasses.size - 1, and
            // true for every other row.
            return productClasses?.filterNotNull()?.mapIndexed { index, productClass ->
                val category2Map = classCategory?.class2CategoryIds?.find { categoryIds ->
                    categoryIds.containsKey(productClass.classcategoryId2)
                }
                // Takes the first class2CategoryIds map that contains the row's classcategoryId2
                // and reads its value; no match gives an empty name.
                val categoryName = category2Map?.get(productClass.classcategoryId2).orEmpty()
                // The className2 label is kept only alongside a non-empty category name, so a row
                // without a second-level class gets neither.
                val categoryTitle = if (categoryName.isNotEmpty()) classCategory?.className2 ?: "" else ""
                // A null stock or stockUnlimited counts as "0"; the row is in stock when either
                // one is any other string.
                SelectTypeItem.ProductData(
                isStock = productClass.stock ?: "0" != "0" || productClass.stockUnlimited ?: "0" != "0",
                productCode = productClass.productCode ?: "",
                basePrice = productClass.price01 ?: "",
                price = productClass.price02 ?: "",
                categoryTitle = categoryTitle,
                categoryName = categoryName,
                isLastItem = index != productClasses.size -1)
            } ?: listOf()
        }
    }
}
