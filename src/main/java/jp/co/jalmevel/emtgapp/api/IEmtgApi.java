/*
 * Declares the HTTP contract that Retrofit turns into GET calls to the app's content server. Every
 * method sends a fixed Accept: application/json header. Each call also carries a version header,
 * two smartphone identifier headers and an Authorization header, all supplied by the caller. The
 * content endpoints also take app, service, site and artist identifiers as query parameters. The
 * push registration and whitelist endpoints under common/v1 take only app and service identifiers
 * plus a format. Each method returns an RxJava Observable of the decoded body, which is either a
 * single response object or a list of entity rows.
 */
package jp.co.jalmevel.emtgapp.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.api.entities.EmtgAddPointResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogCategoryResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgFCTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsSubCategoryResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopHomeResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;
import jp.co.jalmevel.emtgapp.api.entities.RegistrationResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IEmtgApi {
    /**
     * ポイント付与用API
     *
     * @param authorization 認証トークン
     * @return ポイント付与レスポンス (EmtgAddPointResponse)
     */
    @Headers("Accept: application/json")
    @GET("new-app/v1/point/add")
    Observable<EmtgAddPointResponse> getAddPointResponse(@Header("X-VERSION") final String xVesion,
                                                         @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                         @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                         @Header("Authorization") final String authorization,
                                                         @Query("app_id") final String appId,
                                                         @Query("service_id") final String serviceId,
                                                         @Query("site_id") final String siteId,
                                                         @Query("artist_id") final String artistId);

    /**
     * ブログカテゴリ一覧の取得
     *
     * @param authorization 認証トークン
     * @return ブログカテゴリリスト (List<EmtgBlogCategoryResponse>)
     */
    @Headers("Accept: application/json")
    @GET("new-app/v1/blog/category")
    Observable<List<EmtgBlogCategoryResponse>> getBlogCategoryList(@Header("X-VERSION") final String xVesion,
                                                                   @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                                   @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                                   @Header("Authorization") final String authorization,
                                                                   @Query("app_id") final String appId,
                                                                   @Query("service_id") final String serviceId,
                                                                   @Query("site_id") final String siteId,
                                                                   @Query("artist_id") final String artistId);

    /**
     * ブログのコンテンツ一覧の取得
     *
     * @param authorization     認証トークン
     * @param pageNumber        ページ番号
     * @param limit             取得数
     * @param categoryId        カテゴリID
     * @param parentCategoryFlg 親カテゴリフラグ
     * @return コンテンツリスト (List<EmtgBlogResponse>)
     */
    @Headers("Accept: application/json")
    @GET("new-app/v1/aop-blog/list")
    Observable<List<EmtgBlogResponse>> getBlogContentList(@Header("X-VERSION") final String xVesion,
                                                          @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                          @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                          @Header("Authorization") final String authorization,
                                                          @Query("app_id") final String appId,
                                                          @Query("service_id") final String serviceId,
                                                          @Query("site_id") final String siteId,
                                                          @Query("artist_id") final String artistId,
                                                          @Query("page") final String pageNumber,
                                                          @Query("limit") final String limit,
                                                          @Query("category_id") final String categoryId,
                                                          @Query("parent_category_flg") final String parentCategoryFlg,
                                                          @QueryMap Map<String, String> paramMap);

    /**
     * FC-TOPのコンテンツ一覧の取得
     *
     * @param authorization     認証トークン
     * @return コンテンツリスト (List<EmtgFCTopResponse>)
     */
    @Headers("Accept: application/json")
    @GET("new-app/v1/fc-top/list")
    Observable<List<EmtgFCTopResponse>> getFCTopContentList(@Header("X-VERSION") final String xVesion,
                                                            @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                            @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                            @Header("Authorization") final String authorization,
                                                            @Query("app_id") final String appId,
                                                            @Query("service_id") final String serviceId,
                                                            @Query("site_id") final String siteId,
                                                            @Query("artist_id") final String artistId,
                                                            @QueryMap Map<String, String> paramMap);

    /**
     * ライブのコンテンツ一覧の取得
     *
     * @param authorization     認証トークン
     * @param apiVersion        APIのバージョン
     * @param pageNumber        ページ番号
     * @param limit             取得数
     * @param categoryId        カテゴリID
     * @param subCategoryFlg    サブカテゴリフラグ
     * @return コンテンツリスト (List<EmtgNewsResponse>)
     */
    @Headers("Accept: application/json")
    @GET("new-app/{api_version}/live/list")
    Observable<List<EmtgNewsResponse>> getLiveContentList(@Header("X-VERSION") final String xVesion,
                                                          @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                          @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                          @Header("Authorization") final String authorization,
                                                          @Path("api_version") final String apiVersion,
                                                          @Query("app_id") final String appId,
                                                          @Query("service_id") final String serviceId,
                                                          @Query("site_id") final String siteId,
                                                          @Query("artist_id") final String artistId,
                                                          @Query("category_id") final String categoryId,
                                                          @Query("sub_category_flg") final String subCategoryFlg,
                                                          @Query("page") final String pageNumber,
                                                          @Query("limit") final String limit);

    /**
     * メニューの取得
     *
     * @param authorization 認証トークン
     * @return メニューリスト (List<EmtgMenuResponse>)
     */
    @Headers("Accept: application/json")
    @GET("new-app/v2/menu/index")
    Observable<List<EmtgMenuResponse>> getMenuList(@Header("X-VERSION") final String xVesion,
                                                   @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                   @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                   @Header("Authorization") final String authorization,
                                                   @Query("app_id") final String appId,
                                                   @Query("service_id") final String serviceId,
                                                   @Query("site_id") final String siteId,
                                                   @Query("artist_id") final String artistId);

    /**
     * 動画のコンテンツ一覧の取得
     *
     * @param authorization     認証トークン
     * @param pageNumber        ページ番号
     * @param categoryId        カテゴリID
     * @param limit             取得数
     * @return コンテンツリスト (List<EmtgMovieResponse>)
     */
    @Headers("Accept: application/json")
    @GET("new-app/v3/contents/list")
    Observable<List<EmtgMovieResponse>> getMovieContentList(@Header("X-VERSION") final String xVesion,
                                                            @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                            @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                            @Header("Authorization") final String authorization,
                                                            @Query("app_id") final String appId,
                                                            @Query("service_id") final String serviceId,
                                                            @Query("site_id") final String siteId,
                                                            @Query("artist_id") final String artistId,
                                                            @Query("category_id") final String categoryId,
                                                            @Query("page") final String pageNumber,
                                                            @Query("limit") final String limit);

    /**
     * ニュースのコンテンツ一覧の取得
     *
     * @param authorization         認証トークン
     * @param apiVersion            APIのバージョン
     * @param pageNumber            ページ番号
     * @param limit                 取得数
     * @param categoryId            カテゴリID
     * @param parentCategoryFlg     親カテゴリフラグ
     */
    @Headers("Accept: application/json")
    @GET("new-app/{api_version}/news/list")
    Observable<List<EmtgNewsResponse>> getNewsContentList(@Header("X-VERSION") final String xVesion,
                                                          @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                          @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                          @Header("Authorization") final String authorization,
                                                          @Path("api_version") final String apiVersion,
                                                          @Query("app_id") final String appId,
                                                          @Query("service_id") final String serviceId,
                                                          @Query("site_id") final String siteId,
                                                          @Query("artist_id") final String artistId,
                                                          @Query("category_id") final String categoryId,
                                                          @Query("parent_category_flg") final String parentCategoryFlg,
                                                          @Query("page") final String pageNumber,
                                                          @Query("limit") final String limit);

    /**
     * ニュースのサブカテゴリ一覧の取得
     *
     * @param authorization 認証トークン
     */
    @Headers("Accept: application/json")
    @GET("new-app/v3/news/sub-category")
    Observable<EmtgNewsSubCategoryResponse> getNewsSubCategory(@Header("X-VERSION") final String xVesion,
                                                               @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                               @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                               @Header("Authorization") final String authorization,
                                                               @Query("app_id") final String appId,
                                                               @Query("service_id") final String serviceId,
                                                               @Query("site_id") final String siteId,
                                                               @Query("artist_id") final String artistId);

    /**
     * 写真のコンテンツ一覧の取得
     *
     * @param authorization     認証トークン
     * @param pageNumber        ページ番号
     * @param categoryId        カテゴリID
     * @param limit             取得数
     * @return コンテンツリスト (List<EmtgPhotoResponse>)
     */
    @Headers("Accept: application/json")
    @GET("new-app/v1/photo/list")
    Observable<List<EmtgPhotoResponse>> getPhotoContentList(@Header("X-VERSION") final String xVesion,
                                                            @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                            @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                            @Header("Authorization") final String authorization,
                                                            @Query("app_id") final String appId,
                                                            @Query("service_id") final String serviceId,
                                                            @Query("site_id") final String siteId,
                                                            @Query("artist_id") final String artistId,
                                                            @Query("category_id") final String categoryId,
                                                            @Query("page") final String pageNumber,
                                                            @Query("limit") final String limit);

    /**
     * プッシュ通知登録用API
     *
     * @param authorization 認証トークン
     * @return プッシュ通知登録レスポンス (RegistrationResponse)
     */
    @Headers("Accept: application/json")
    @GET("common/v1/push/regist")
    Observable<RegistrationResponse> getRegistrationResponse(@Header("X-VERSION") final String xVesion,
                                                             @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                             @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                             @Header("Authorization") final String authorization,
                                                             @Query("app_id") final String appId,
                                                             @Query("service_id") final String serviceId,
                                                             @Query("type") final String type,
                                                             @Query("registration_id") final String registrationId,
                                                             @Query("format") final String format);

    /**
     * TOPのコンテンツ一覧の取得
     *
     * @param authorization     認証トークン
     * @return コンテンツリスト (List<EmtgTopResponse>)
     */
    @Headers("Accept: application/json")
    @GET("new-app/v1/top/list")
    Observable<List<EmtgTopResponse>> getTopContentList(@Header("X-VERSION") final String xVesion,
                                                        @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                        @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                        @Header("Authorization") final String authorization,
                                                        @Query("app_id") final String appId,
                                                        @Query("service_id") final String serviceId,
                                                        @Query("site_id") final String siteId,
                                                        @Query("artist_id") final String artistId,
                                                        @QueryMap Map<String, String> paramMap);

    /**
     * TOPV2のコンテンツ一覧の取得
     *
     * @param authorization 認証トークン
     * @param apiVersion APIのバージョン
     * @return TOPレスポンス (EmtgTopHomeResponse)
     */
    @Headers("Accept: application/json")
    @GET("new-app/{api_version}/top/list")
    Observable<EmtgTopHomeResponse> getTopV2ContentList(@Header("X-VERSION") final String xVesion,
            @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
            @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
            @Header("Authorization") final String authorization,
            @Path("api_version") final String apiVersion,
            @Query("app_id") final String appId,
            @Query("service_id") final String serviceId,
            @Query("site_id") final String siteId,
            @Query("artist_id") final String artistId,
            @QueryMap Map<String, String> paramMap);

    /**
     * ホワイトリスト取得用API
     *
     * @param authorization 認証トークン
     * @return ホワイトリストレスポンス (EmtgWhiteListResponse)
     */
    @Headers("Accept: application/json")
    @GET("common/v1/whitelist/list")
    Observable<EmtgWhiteListResponse> getWhiteListResponse(@Header("X-VERSION") final String xVesion,
                                                           @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                           @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                           @Header("Authorization") final String authorization,
                                                           @Query("app_id") final String appId,
                                                           @Query("service_id") final String serviceId,
                                                           @Query("format") final String format);

    /**
     * WPブログのコンテンツ一覧の取得
     *
     * @param pageNumber        ページ番号
     * @param limit             取得数
     * @return コンテンツリスト (List<EmtgBlogResponse>)
     */
    @Headers("Accept: application/json")
    @GET("new-app/v1/wpblog/list")
    Observable<List<EmtgBlogResponse>> getWpBlogContentList(@Header("X-VERSION") final String xVesion,
                                                            @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                            @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                            @Header("Authorization") final String authorization,
                                                            @Query("app_id") final String appId,
                                                            @Query("service_id") final String serviceId,
                                                            @Query("site_id") final String siteId,
                                                            @Query("artist_id") final String artistId,
                                                            @Query("page") final String pageNumber,
                                                            @Query("limit") final String limit);
}
