/*
 * Holds the module's process-wide mutable settings beside fixed label colors, query names and
 * layout ratios. The manager writes the image ids, signature and DEBUG. CartModel writes the
 * verification ids after fetching them, and tests them for emptiness to decide whether to fetch.
 * customUserAgent is rebuilt from ECModuleApiModel.configurations on every read, so it reflects
 * the API configuration current at that moment.
 */
package jp.quatedor.emtgecmodule.configuration

import android.graphics.Color
import android.os.Build
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

object ECModuleConfiguration {

    // ECModule共通の設定項目群
    // 共通/デバッグの有効無効
    var DEBUG: Boolean = false


    // トランジションのパラメーター名
    const val categoryTransitionParamName = "category_id"
    const val productTransitionParamName = "product_id"

    // ダミー画像のリソース
    var dummyImageDrawable: Int = 0
    var dummyImageRectangleDrawable: Int = 0
    var dummyImageSquareDrawable: Int = 0
    /**
     * All four drawable ids stay 0 until the host assigns them through EmtgECModuleManager.
     */
    var backgroundImage: Int = 0

    // wrapGlideSignature
    var wrapGlideSignature: Long = 0L

    // チケットSDKから受け取ったログインステータス
    var hasLoggedInFromTicketSDK = false


    /**
     * Derived from the two ids: true only when both are non-empty. For example, id1 "a" with id2
     * "" gives false. The setter discards the assigned value, so writing this property has no
     * effect.
     */
    var hasVerificationId: Boolean
        get() = verificationId1.isNotEmpty() && verificationId2.isNotEmpty()
        set(_) {
        }

    /**
     * An empty string means not yet fetched. CartModel's URL builders return "" and fetchCartInfo
     * skips the request while either id is empty.
     */
    var verificationId1: String = ""
    var verificationId2: String = ""

    // 商品ラベルの通常時の色設定
    val productLabelDefaultColor: Int = Color.argb(255, 140, 140, 140)

    /**
     * Constants
     * 商品ラベルのテキストカラー設定
     */
    val productLabelTextColors: Array<Int?> = arrayOf(
        Color.WHITE,
        Color.TRANSPARENT,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
    )

    /**
     * Constants
     * 商品種別ラベルのカラー設定
     */
    val productsTypeLabelColor: Int = Color.BLACK
    val productsTypeLabelTextColor: Int = Color.WHITE

    /**
     * Constants
     * 商品お知らせラベルのカラー設定
     */
    val productNoticeLabelColor: Int = Color.argb(255, 238, 122, 59)
    val productNoticeLabelTextColor = Color.WHITE

    /**
     * Const
     * ShopTop
     * */
    const val shopTopBannerWidthRatio = 1.0f
    const val shopTopBannerHMarginRatio = 0.0f
    const val shopTopBannerMarginTop = 0


    /**
     * Constants
     * storeBasicPassword
     */
    const val storeBasicPassword = "YOUR_STORE_BASIC_PASSWORD"

    /**
     * Constants
     * storeBasicUserName
     */
    const val storeBasicUserName = "YOUR_STORE_BASIC_USER_NAME"

    /**
     * storeCategoryIdForTopItem
     */
    var storeCategoryIdForTopItem: String = ""

    /**
     * storeCategoryIdForAllItem
     */
    var storeCategoryIdForAllItem: String = ""

    val customUserAgent: String
        get() {
            // Fields are separated by semicolons. The version is written twice, once as v= and
            // once formatted into X-APP-VERSION, and the OS release comes from
            // Build.VERSION.RELEASE.
            return "**boundary** " +
                "X-SMARTPHONE-UID:${ECModuleApiModel.configurations.uid};" +
                "X-SMARTPHONE-AID:${ECModuleApiModel.configurations.aid};" +
                "v=${ECModuleApiModel.configurations.version};" +
                "osv=${Build.VERSION.RELEASE};" +
                "X-APP-ID:${ECModuleApiModel.configurations.appId};" +
                "X-APP-VERSION:%s;".format(ECModuleApiModel.configurations.version)
        }

    /**
     * Query Parameters
     * 公式SHOP、カテゴリー一覧、商品詳細を扱うクエリパラメータ
     */
    const val QUERY_PARAMETER_OFFICIAL = "OFFICIAL"
    const val QUERY_PARAMETER_PRODUCT_CATEGORY = "CATEGORY"
    const val QUERY_PARAMETER_PRODUCT_DETAIL = "PRODUCTDETAIL"
}
