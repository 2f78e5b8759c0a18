/*
 * Holds the decoded body of a store product-detail response, which Gson fills from JSON keys named
 * in each SerializedName annotation. The outer class supplies status, code and message to
 * StoreApiResponse and carries the product's text, image, sale-period and link fields. Nested
 * types carry the categories, purchasable variants, variant axes and favorite state. Every
 * property is nullable, so a key absent from the JSON arrives as null and readers must check each
 * value before use.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

/**
 * Gson maps by the SerializedName string, not the Kotlin name, so properties can be renamed freely
 * but changing a key string silently leaves that property null. Images and comments are separate
 * numbered properties rather than lists: the comments run from sub_comment1 to sub_comment10, and
 * both the image and large image series run from 1 to 16. Code wanting every image must read each
 * property in turn. Sale dates and times arrive as separate strings and are not combined or parsed
 * here.
 */
data class StoreProductDetailApiResponse(
    @SerializedName("status") override val status: Boolean?,
    @SerializedName("code") override val code: Int?,
    @SerializedName("message") override val message: String?,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("product_status") val productStatus: String?,
    @SerializedName("product_flag") val productFlag: String?,
    @SerializedName("product_notice_detail") val productNoticeDetail: String?,
    @SerializedName("fc_products_type") val fcProductsType: String?,
    // mainList
    @SerializedName("main_list_comment") val mainListComment: String?,
    @SerializedName("main_list_image") val mainListImage: String?,
    // main
    @SerializedName("main_comment") val mainComment: String?,
    @SerializedName("sub_comment1") val subComment1: String?,
    @SerializedName("sub_comment2") val subComment2: String?,
    @SerializedName("sub_comment3") val subComment3: String?,
    @SerializedName("sub_comment4") val subComment4: String?,
    @SerializedName("sub_comment5") val subComment5: String?,
    @SerializedName("sub_comment6") val subComment6: String?,
    @SerializedName("sub_comment7") val subComment7: String?,
    @SerializedName("sub_comment8") val subComment8: String?,
    @SerializedName("sub_comment9") val subComment9: String?,
    @SerializedName("sub_comment10") val subComment10: String?,
    // main image
    @SerializedName("main_image") val mainImage: String?,
    @SerializedName("sub_image1") val subImage1: String?,
    @SerializedName("sub_image2") val subImage2: String?,
    @SerializedName("sub_image3") val subImage3: String?,
    @SerializedName("sub_image4") val subImage4: String?,
    @SerializedName("sub_image5") val subImage5: String?,
    @SerializedName("sub_image6") val subImage6: String?,
    @SerializedName("sub_image7") val subImage7: String?,
    @SerializedName("sub_image8") val subImage8: String?,
    @SerializedName("sub_image9") val subImage9: String?,
    @SerializedName("sub_image10") val subImage10: String?,
    @SerializedName("sub_image11") val subImage11: String?,
    @SerializedName("sub_image12") val subImage12: String?,
    @SerializedName("sub_image13") val subImage13: String?,
    @SerializedName("sub_image14") val subImage14: String?,
    @SerializedName("sub_image15") val subImage15: String?,
    @SerializedName("sub_image16") val subImage16: String?,
    // main large image
    @SerializedName("main_large_image") val mainLargeImage: String?,
    @SerializedName("sub_large_image1") val subLargeImage1: String?,
    @SerializedName("sub_large_image2") val subLargeImage2: String?,
    @SerializedName("sub_large_image3") val subLargeImage3: String?,
    @SerializedName("sub_large_image4") val subLargeImage4: String?,
    @SerializedName("sub_large_image5") val subLargeImage5: String?,
    @SerializedName("sub_large_image6") val subLargeImage6: String?,
    @SerializedName("sub_large_image7") val subLargeImage7: String?,
    @SerializedName("sub_large_image8") val subLargeImage8: String?,
    @SerializedName("sub_large_image9") val subLargeImage9: String?,
    @SerializedName("sub_large_image10") val subLargeImage10: String?,
    @SerializedName("sub_large_image11") val subLargeImage11: String?,
    @SerializedName("sub_large_image12") val subLargeImage12: String?,
    @SerializedName("sub_large_image13") val subLargeImage13: String?,
    @SerializedName("sub_large_image14") val subLargeImage14: String?,
    @SerializedName("sub_large_image15") val subLargeImage15: String?,
    @SerializedName("sub_large_image16") val subLargeImage16: String?,
    // sale period
    @SerializedName("sale_from_date") val saleFromData: String?,
    @SerializedName("sale_from_time") val saleFromTime: String?,
    @SerializedName("sale_to_date") val saleToData: String?,
    @SerializedName("sale_to_time") val saleToTime: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("category") val category: List<Category>?,
    @SerializedName("productClass") val productClass: List<ProductClass>?,
    @SerializedName("classCategory") val classCategory: ClassCategory?,
    @SerializedName("favorite") val favorite: Favorite?
) : StoreApiResponse {
    // Each element of the category array becomes one id and name pair. A missing category key
    // yields a null list, while an empty JSON array yields an empty list.
    data class Category(
        @SerializedName("category_id") val categoryId: String?,
        @SerializedName("category_name") val categoryName: String?
    )

    // Stock, the unlimited-stock marker and both prices are kept as strings, so any arithmetic or
    // comparison needs parsing by the caller. For example, a JSON number 1200 is read into price01
    // as text rather than as an Int. The two classcategory ids are also strings.
    data class ProductClass(
        @SerializedName("product_class_id") val productClassId: String?,
        @SerializedName("classcategory_id1") val classcategoryId1: String?,
        @SerializedName("classcategory_id2") val classcategoryId2: String?,
        @SerializedName("product_code") val productCode: String?,
        @SerializedName("stock") val stock: String?,
        @SerializedName("stock_unlimited") val stockUnlimited: String?,
        @SerializedName("price01") val price01: String?,
        @SerializedName("price02") val price02: String?
    )

    // Each class category list holds one map per JSON object, with string keys and string values.
    // Each axis has a name and its own list, and either list may be null when its key is missing.
    data class ClassCategory(
        @SerializedName("class_name1") val className1: String?,
        @SerializedName("class1CategoryIds") val class1CategoryIds: List<Map<String, String>>?,
        @SerializedName("class_name2") val className2: String?,
        @SerializedName("class2CategoryIds") val class2CategoryIds: List<Map<String, String>>?
    )

    // This status is read from the favorite object, so it is separate from the top-level status
    // key. Here it is an Int rather than a Boolean, and display is likewise an Int.
    data class Favorite(
        @SerializedName("display") val display: Int?,
        @SerializedName("status") val status: Int?
    )
}
