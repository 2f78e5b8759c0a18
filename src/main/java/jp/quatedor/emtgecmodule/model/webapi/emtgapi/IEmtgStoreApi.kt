/*
 * Declares the Retrofit endpoints of the store API, each a form-encoded POST whose relative path
 * is resolved against the base URL. Every call sends the same two identity headers and a
 * secure_token field. The other fields depend on whether the call is tied to a shop, a partner or
 * a logged-in SDK user, and the per-user calls carry verificationId01 and verificationId02. Each
 * method returns an RxJava3 Observable, so the request starts only when it is subscribed, and
 * callers choose the threads.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreCartInfoApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreCategoryApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreFavoriteInfoApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreFavoriteOperationApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductDetailApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreTopBannerApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Store API on configurations.storeBaseUrl, called from the entities' get* extensions. Same form
 * as IEmtgApi: the smartphone ids go as headers, the rest as form fields.
 */
interface IEmtgStoreApi {

    /**
     * Gets the banners of one shop; this call has no paging or user fields.
     */
    @FormUrlEncoded
    @POST("store-appli/v1/top-banner/index")
    fun postStoreTopBanner(@Header("X_SMARTPHONE_AID") aid: String,
                           @Header("X_SMARTPHONE_UID") uid: String,
                           @Field("secure_token") secureToken: String,
                           @Field("shop_id") shopId: String
    ): Observable<StoreTopBannerApiResponse>

    /**
     * Gets one page of a category's products: page and per_page pick the slice, sort_type and
     * sale_status are plain integers, and favorite_flag is sent as text next to the two
     * verification ids.
     */
    @FormUrlEncoded
    @POST("store-appli/v1/product/list")
    fun postStoreProductList(@Header("X_SMARTPHONE_AID") aid: String,
                             @Header("X_SMARTPHONE_UID") uid: String,
                             @Field("secure_token") secureToken: String,
                             @Field("shop_id") shopId: String,
                             @Field("category_id") categoryId: String,
                             @Field("sort_type") sortType: Int,
                             @Field("sale_status") saleStatus: Int,
                             @Field("per_page") perPage: Int,
                             @Field("page") page: Int,
                             @Field("favorite_flag") favoriteFlag: String,
                             @Field("verificationId01") verificationId01: String,
                             @Field("verificationId02") verificationId02: String
    ): Observable<StoreProductListApiResponse>

    /**
     * Flags are requested by partner_id rather than shop_id and carry no user ids, so one answer
     * can be reused across pages.
     */
    @FormUrlEncoded
    @POST("store-appli/v1/product/flag")
    fun postStoreProductFlag(@Header("X_SMARTPHONE_AID") aid: String,
                             @Header("X_SMARTPHONE_UID") uid: String,
                             @Field("secure_token") secureToken: String,
                             @Field("partner_id") partnerId: String
    ): Observable<StoreProductFlagApiResponse>

    /**
     * Gets the detail of one product_id, with partner_id and the same favourite and verification
     * fields as the list call.
     */
    @FormUrlEncoded
    @POST("store-appli/v1/product/detail")
    fun postStoreProductDetail(@Header("X_SMARTPHONE_AID") aid: String,
                               @Header("X_SMARTPHONE_UID") uid: String,
                               @Field("secure_token") secureToken: String,
                               @Field("product_id") productId: String,
                               @Field("partner_id") partnerId: String,
                               @Field("favorite_flag") favoriteFlag: String,
                               @Field("verificationId01") verificationId01: String,
                               @Field("verificationId02") verificationId02: String
    ): Observable<StoreProductDetailApiResponse>

    /**
     * Gets the categories of one shop, with no user fields.
     */
    @FormUrlEncoded
    @POST("store-appli/v1/category/index")
    fun postStoreCategory(@Header("X_SMARTPHONE_AID") aid: String,
                          @Header("X_SMARTPHONE_UID") uid: String,
                          @Field("secure_token") secureToken: String,
                          @Field("shop_id") shopId: String
    ): Observable<StoreCategoryApiResponse>

    /**
     * This call is paged by limit and page_id, not by per_page and page as in the product list;
     * the favourites presenter asks for 20 per page.
     */
    @FormUrlEncoded
    @POST("store-appli/v1/favorite/list")
    fun postStoreFavoriteList(@Header("X_SMARTPHONE_AID") aid: String,
                              @Header("X_SMARTPHONE_UID") uid: String,
                              @Field("secure_token") secureToken: String,
                              @Field("shop_id") shopId: String,
                              @Field("verificationId01") verificationId01: String,
                              @Field("verificationId02") verificationId02: String,
                              @Field("limit") limit: Int,
                              @Field("page_id") pageId: Int
    ): Observable<StoreFavoriteInfoApiResponse>

    /**
     * Adds or removes one favourite; update_mode takes a string here, not the UpdateMode enum that
     * FavoriteModel passes on.
     */
    @FormUrlEncoded
    @POST("store-appli/v1/favorite/update")
    fun postStoreFavoriteOperation(@Header("X_SMARTPHONE_AID") aid: String,
                                   @Header("X_SMARTPHONE_UID") uid: String,
                                   @Field("secure_token") secureToken: String,
                                   @Field("partner_id") partnerId: String,
                                   @Field("product_id") productId: String,
                                   @Field("update_mode") updateMode: String,
                                   @Field("verificationId01") verificationId01: String,
                                   @Field("verificationId02") verificationId02: String
    ): Observable<StoreFavoriteOperationApiResponse>

    /**
     * Gets the cart state of the user in one shop; like the other per-user calls, it needs both
     * verification ids.
     */
    @FormUrlEncoded
    @POST("store-appli/v1/cart/info")
    fun postStoreCartInfo(@Header("X_SMARTPHONE_AID") aid: String,
                          @Header("X_SMARTPHONE_UID") uid: String,
                          @Field("secure_token") secureToken: String,
                          @Field("shop_id") shopId: String,
                          @Field("verificationId01") verificationId01: String,
                          @Field("verificationId02") verificationId02: String
    ): Observable<StoreCartInfoApiResponse>
}
