/*
 * Holds the analytics event names and parameter keys, and passes logged events on to one listener
 * kept in the companion object. Callers hand logEvent a plain event string and an optional
 * parameter map, and logEvent forwards both unchanged to the LogEventListener set through
 * setDelegate. The listener is process-wide state: logEvent does nothing until a delegate is set,
 * and each later setDelegate call replaces the one before.
 */
package jp.quatedor.emtgecmodule.utility

import java.util.HashMap

class ECModuleAnalyticsManager {

    /**
     * Parameter keys, where raw holds the key text; the parameter map takes String keys, so an
     * entry is keyed by its raw value rather than by the enum itself.
     */
    enum class fbEventParam(val raw: String) {
        productId("product_id"),
        productName("product_name"),
        productCode("product_code"),
        URL("URL"),
        link("link")
    }

    /**
     * Event names, where evt is the string that gets reported; the same image, favorite and cart
     * actions repeat once for each entry screen, so one action reached from different screens gets
     * a different name.
     */
    enum class fbEventList(val evt: String) {

        //goods info detail.
        homeGoodsInfoDetailImgFlick("home_itmdtl_img_ev_flick"),
        homeGoodsInfoDetailImgTap("home_itmdtl_img_ev_tap"),
        homeGoodsInfoDetailZoomImageFlick("home_itmdtl_imgview_ev_flick"),
        homeGoodsInfoDetailAddFavoriteTap("home_itmdtl_favoadd_ev_tap"),
        homeGoodsInfoDetailDeleteFavoriteTap("home_itmdtl_favodlt_ev_tap"),
        homeGoodsInfoDetailAddCartTap("home_itmdtl_addcrt_ev_tap"),
        homeGoodsInfoDetailCartTap("home_itmdtl_crt_ev_tap"),
        homeGoodsInfoSelectTypeAddCartTap("home_itmdtl_tpslct_addcrt_ev_tap"),

        //goods info list
        goodsInfoListProductTap("home_gdsall_itmdtl_ev_tap"),
        goodsInfoListDetailImgFlick("home_gdsall_itmdtl_img_ev_flick"),
        goodsInfoListDetailImgTap("home_gdsall_itmdtl_img_ev_tap"),
        goodsInfoListDetailZoomImageFlick("home_gdsall_itmdtl_imgview_ev_flick"),
        goodsInfoListDetailAddFavoriteTap("home_gdsall_itmdtl_favoadd_ev_tap"),
        goodsInfoListDetailDeleteFavoriteTap("home_gdsall_itmdtl_favodlt_ev_tap"),
        goodsInfoListDetailAddCartTap("home_gdsall_itmdtl_addcrt_ev_tap"),
        goodsInfoListDetailCartTap("home_gdsall_itmdtl_crt_ev_tap"),
        goodsInfoListSelectTypeAddCartTap("home_gdsall_itmdtl_tpslct_addcrt_ev_tap"),

        shopPageview("shop_pageview"),
        shopTabTap("shptab_ev_tap"),
        ShopProductDetailPageview("shp_itmdtl_pageview"),
        ShopFavoriteTap("shp_favolist_ev_tap"),
        ShopCartTap("shp_crt_ev_tap"),

        //shop brand home
        shopHeadBannerFlick("shp_headbanner_ev_flick"),

        shopHeadBannerTap("shp_headbanner_ev_tap"),

        favoriteListDetailImgFlick("shp_favolist_itmdtl_img_ev_flick"),

        favoriteListDetailImgTap("shp_favolist_itmdtl_img_ev_tap"),

        favoriteListDetailZoomImageFlick("shp_favolist_itmdtl_imgview_ev_flick"),

        //ShopBrandFavoriteList
        favoriteListProductTap("shp_favolist_itmdtl_ev_tap"),

        favoriteListDetailAddFavoriteTap("shp_favolist_itmdtl_favoadd_ev_tap"),

        favoriteListDetailDeleteFavoriteTap("shp_favolist_itmdtl_favodlt_ev_tap"),

        favoriteListDetailAddCartTap("shp_favolist_itmdtl_addcrt_ev_tap"),

        favoriteListDetailCartTap("shp_favolist_itmdtl_crt_ev_tap"),

        favoriteListSelectTypeAddCartTap("shp_favolist_itmdtl_tpslct_addcrt_ev_tap"),

        shopAllTap("shp_all_ev_tap"),

        shopProductTap("shp_itmdtl_ev_tap"),

        shopDetailImgFlick("shp_itmdtl_img_ev_flick"),

        shopDetailImgTap("shp_itmdtl_img_ev_tap"),

        shopDetailZoomImageFlick("shp_itmdtl_imgview_ev_flick"),

        shopDetailAddFavoriteTap("shp_itmdtl_favoadd_ev_tap"),

        shopDetailDeleteFavoriteTap("shp_itmdtl_favodlt_ev_tap"),

        shopDetailAddCartTap("shp_itmdtl_addcrt_ev_tap"),

        shopDetailCartTap("shp_itmdtl_crt_ev_tap"),

        shopSelectTypeAddCartTap("shp_itmdtl_tpslct_addcrt_ev_tap"),

        //ShopBrandProductList From Product List Tap
        shopListProductTap("shp_products_itmdtl_ev_tap"),

        shopListDetailImgFlick("shp_products_itmdtl_img_ev_flick"),

        shopListDetailImgTap("shp_products_itmdtl_img_ev_tap"),

        shopListDetailZoomImageFlick("shp_products_itmdtl_imgview_ev_flick"),

        shopListDetailAddFavoriteTap("shp_products_itmdtl_favoadd_ev_tap"),

        shopListDetailDeleteFavoriteTap("shp_products_itmdtl_favodlt_ev_tap"),

        shopListDetailAddCartTap("shp_products_itmdtl_addcrt_ev_tap"),

        shopListDetailCartTap("shp_products_itmdtl_crt_ev_tap"),

        shopListSelectTypeAddCartTap("shp_products_itmdtl_tpslct_addcrt_ev_tap"),

        shopListFilterTap("shp_fltr_ev_tap"),

        shopListFilterSetTap("shp_fltr_set_ev_tap"),

        pushOpen("push_pageview"),
    }

    /**
     * Implemented by the host to receive events; both arguments arrive exactly as they were given
     * to logEvent, so either one may be null.
     */
    interface LogEventListener {
        fun noticeEvent(event: String?, param: HashMap<String, Any>?)
    }

    companion object {

        /**
         * A single shared receiver; while it is null, logEvent's safe call drops every event
         * without any error.
         */
        var listener: LogEventListener? = null

        /**
         * Lives in the companion, so there is one value for the whole process rather than one per
         * instance.
         */
        var productId: String? = null

        /**
         * Overwrites any earlier listener, so only the most recently set delegate receives events.
         */
        fun setDelegate(delegate: LogEventListener) {
            listener = delegate
        }

        /**
         * When param is left out, the listener gets a null map rather than an empty one.
         */
        fun logEvent(event: String?, param: HashMap<String, Any>? = null) {
            listener?.noticeEvent(event, param)
        }
    }
}
