/*
 * Turns each content request of the app's remote API into an RxJava Observable that callers
 * subscribe to. The paged list methods (blog, movie, photo, news, live, WP blog, top, FC top) all
 * follow the same order of steps with the singleton EmtgCacheStorage. First, a refresh or
 * first-load flag clears the matching cache entries. Next, a cache hit is wrapped in
 * Observable.just. Otherwise the request goes to IEmtgApi. This class reads and clears that cache
 * but adds nothing to it. The other methods forward straight to the API with the same fixed
 * literal arguments, and receipt verification alone uses the second, long-timeout API.
 */
package jp.co.jalmevel.emtgapp.model;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.IEmtgLongTimeoutApi;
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
import jp.co.jalmevel.emtgapp.api.entities.EmtgVerifyGooglePlayReceiptResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;
import jp.co.jalmevel.emtgapp.api.entities.RegistrationResponse;

import settings.ApiSettings;

public class EmtgDataAcquirer {
    private static final String TAG = EmtgDataAcquirer.class.getSimpleName();
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final Context mContext;
    private final IEmtgApi mEmtgApi;
    /**
     * Used only by postVerifyGooglePlayReceiptResponse; every other method goes through mEmtgApi.
     */
    private final IEmtgLongTimeoutApi mSecureEmtgApi;

    /**
     * Only stores its collaborators; no request or cache access happens until a getter is called.
     */
    public EmtgDataAcquirer(Context context, IEmtgApi emtgApi, IEmtgLongTimeoutApi secureEmtgApi) {
        this.mContext = context;
        this.mEmtgApi = emtgApi;
        this.mSecureEmtgApi = secureEmtgApi;
    }

    /**
     * Never cached, so each call builds a new API Observable.
     */
    public Observable<List<EmtgBlogCategoryResponse>> getBlogCategoryObservable() {
        return mEmtgApi.getBlogCategoryList(
                "4.8.0",
                ApiSettings.getDeviceId(),
                ApiSettings.instance.appId,
                "",
                "156",
                "203",
                "1",
                "1"
        );
    }

    /**
     * The cache is keyed by categoryId, page and limit, so each page of each category is looked up
     * separately.
     */
    public Observable<List<EmtgBlogResponse>> getBlogObservable(final String categoryId, final String page, final String limit, final boolean isUpPullToRefresh) {

        final EmtgCacheStorage cacheStorage = EmtgCacheStorage.getInstance();

        // Clearing runs before the lookup below, so a pull-to-refresh is decided against the cache
        // as it is after the clear for that category.
        if (isUpPullToRefresh) {
            cacheStorage.clearBlogCache(categoryId);
        }

        Observable<List<EmtgBlogResponse>> emtgBlogObservable;
        if (cacheStorage.isBlogCached(categoryId, page, limit)) {
            // キャッシュを利用
            emtgBlogObservable = Observable.just(cacheStorage.getBlogResponse(categoryId, page, limit));
        }else {
            // Passed empty, so this method adds no extra query entries through the map argument.
            Map<String, String> updatedSinceMap = new HashMap<>();
            emtgBlogObservable = mEmtgApi.getBlogContentList(
                    "4.8.0",
                    ApiSettings.getDeviceId(),
                    ApiSettings.instance.appId,
                    "",
                    "156",
                    "203",
                    "1",
                    "1",
                    page,
                    limit,
                    categoryId,
                    "1",
                    updatedSinceMap
            );
        }
        return emtgBlogObservable;
    }

    /**
     * An empty page (TextUtils.isEmpty also treats null as empty) means the first view, and any
     * other page means load more. For example, page "3" and limit "14" check the repeat-view cache
     * with ("3", "14"). On a miss they send params {page=3, limit=14}.
     */
    public Observable<List<EmtgFCTopResponse>> getFCTopObservable(final String page, final String limit, final boolean isFirstLoad) {
        final EmtgCacheStorage cacheStorage = EmtgCacheStorage.getInstance();
        final Map<String, String> params = new HashMap<>();

        // On a first load all FC top entries are dropped, so both the first-view and the
        // repeat-view checks below start from the cleared cache.
        if (isFirstLoad) {
            cacheStorage.clearFCTopCache();
        }
        // The first-view check uses the fixed pair "1", "14" and ignores the limit argument.
        if (TextUtils.isEmpty(page)) {
            // 新規アクセス時
            if (cacheStorage.isFCTopFirstViewCached("1", "14")) {
                // キャッシュを利用
                return Observable.just(cacheStorage.getFCTopFirstViewResponse());
            }
            // params is still empty here, so the first-view request carries no page or limit
            // entries.
            return mEmtgApi.getFCTopContentList(
                    "4.8.0",
                    ApiSettings.getDeviceId(),
                    ApiSettings.instance.appId,
                    "",
                    "156",
                    "203",
                    "1",
                    "1",
                    params
            );

        } else {
            // load more
            if (cacheStorage.isFCTopRepeatViewCached(page, limit)) {
                // A load-more hit returns that page without touching params.
                return Observable.just(cacheStorage.getFCTopRepeatViewResponse(page, limit));
            } else {
                // page and limit go into the map only on a cache miss, which makes the load-more
                // request differ from the first-view one.
                params.put("page", page);
                params.put("limit", limit);
                return mEmtgApi.getFCTopContentList(
                        "4.8.0",
                        ApiSettings.getDeviceId(),
                        ApiSettings.instance.appId,
                        "",
                        "156",
                        "203",
                        "1",
                        "1",
                        params);
            }
        }
    }

    /**
     * The cache key is newsId, page and limit only. kind and type reach the request but not the
     * key, so two calls that differ only in those share one cache entry.
     */
    public Observable<List<EmtgNewsResponse>> getLiveObservable(final String kind, final String newsId, final String type, final String page, final String limit, boolean isUpPullToRefresh) {
        final EmtgCacheStorage cacheStorage = EmtgCacheStorage.getInstance();

        // The clear is done per newsId before the lookup, as in getBlogObservable.
        if (isUpPullToRefresh) {
            cacheStorage.clearLiveCache(newsId);
        }

        Observable<List<EmtgNewsResponse>> emtgLiveObservable;
        if (cacheStorage.isLiveCached(newsId, page, limit)) {
            // キャッシュを利用
            emtgLiveObservable = Observable.just(cacheStorage.getLiveResponse(newsId, page, limit));
        } else {
        // Argument order matters here: kind sits between the empty string and the fixed literals,
        // and newsId, type, page and limit come last.
        emtgLiveObservable = mEmtgApi.getLiveContentList(
                    "4.8.0",
                    ApiSettings.getDeviceId(),
                    ApiSettings.instance.appId,
                    "",
                    kind,
                    "156",
                    "203",
                    "1",
                    "1",
                    newsId,
                    type,
                    page,
                    limit
            );
        }
        return emtgLiveObservable;
    }

    /**
     * The menu list is never cached, so each call goes to the API.
     */
    public Observable<List<EmtgMenuResponse>> getMenuObservable() {
        return mEmtgApi.getMenuList(
                "4.8.0",
                ApiSettings.getDeviceId(),
                ApiSettings.instance.appId,
                "",
                "156",
                "203",
                "1",
                "1");
    }

    /**
     * The same clear, look up, then request steps as getBlogObservable, keyed by categoryId, page
     * and limit.
     */
    public Observable<List<EmtgMovieResponse>> getMovieObservable(final String categoryId, final String page, final String limit, final boolean isUpPullToRefresh) {

        final EmtgCacheStorage cacheStorage = EmtgCacheStorage.getInstance();

        if (isUpPullToRefresh) {
            cacheStorage.clearMovieCache(categoryId);
        }

        Observable<List<EmtgMovieResponse>> emtgMovieObservable;
        if (cacheStorage.isMovieCached(categoryId, page, limit)) {
            // キャッシュを利用
            emtgMovieObservable = Observable.just(cacheStorage.getMovieResponse(categoryId, page, limit));
        } else {
            // categoryId, page and limit are passed positionally after the fixed literals, in that
            // order.
            emtgMovieObservable = mEmtgApi.getMovieContentList(
                    "4.8.0",
                    ApiSettings.getDeviceId(),
                    ApiSettings.instance.appId,
                    "",
                    "156",
                    "203",
                    "1",
                    "1",
                    categoryId, page, limit);
        }
        return emtgMovieObservable;
    }

    /**
     * The cache key is newsId, page and limit. type and poll are sent with the request but are not
     * part of the key.
     */
    public Observable<List<EmtgNewsResponse>> getNewsObservable(final String type, final String newsId, final String page, final String limit, final String poll, final boolean isUpPullToRefresh) {
        final EmtgCacheStorage cacheStorage = EmtgCacheStorage.getInstance();

        if (isUpPullToRefresh) {
            cacheStorage.clearNewsCache(newsId);
        }

        Observable<List<EmtgNewsResponse>> emtgNewsObservable;
        if (cacheStorage.isNewsCached(newsId, page, limit)) {
            // キャッシュを利用
            emtgNewsObservable = Observable.just(cacheStorage.getNewsResponse(newsId, page, limit));
        } else {
        emtgNewsObservable = mEmtgApi.getNewsContentList(
                    "4.8.0",
                    ApiSettings.getDeviceId(),
                    ApiSettings.instance.appId,
                    "",
                    type,
                    "156",
                    "203",
                    "1",
                    "1",
                    newsId,
                    poll,
                    page,
                    limit
            );
        }
        return emtgNewsObservable;
    }

    /**
     * Returns a single response object rather than a list, and it is never cached.
     */
    public Observable<EmtgNewsSubCategoryResponse> getNewsSubCategoryObservable() {
        return mEmtgApi.getNewsSubCategory(
                "4.8.0",
                ApiSettings.getDeviceId(),
                ApiSettings.instance.appId,
                "",
                "156",
                "203",
                "1",
                "1");
    }

    /**
     * The same pattern as getMovieObservable, with the photo cache keyed by categoryId, page and
     * limit.
     */
    public Observable<List<EmtgPhotoResponse>> getPhotoObservable(final String categoryId, final String page, final String limit, boolean isUpPullToRefresh) {

        final EmtgCacheStorage cacheStorage = EmtgCacheStorage.getInstance();

        if (isUpPullToRefresh) {
            cacheStorage.clearPhotoCache(categoryId);
        }

        Observable<List<EmtgPhotoResponse>> emtgPhotoObservable;
        if (cacheStorage.isPhotoCached(categoryId, page, limit)) {
            // キャッシュを利用
            emtgPhotoObservable = Observable.just(cacheStorage.getPhotoResponse(categoryId, page, limit));
        } else {
            emtgPhotoObservable = mEmtgApi.getPhotoContentList(
                    "4.8.0",
                    ApiSettings.getDeviceId(),
                    ApiSettings.instance.appId,
                    "",
                    "156",
                    "203",
                    "1",
                    "1",
                    categoryId, page, limit);

        }
        return emtgPhotoObservable;
    }

    /**
     * Like getFCTopObservable, except that no limit is involved. The first-view check takes no
     * arguments, and load more is keyed and sent by page alone.
     */
    public Observable<List<EmtgTopResponse>> getTopObservable(final String page, final boolean isFirstLoad) {
        final EmtgCacheStorage cacheStorage = EmtgCacheStorage.getInstance();
        final Map<String, String> params = new HashMap<>();

        if (isFirstLoad) {
            cacheStorage.clearTopCache();
        }
        // An empty or null page selects the first view. In that case the request's params map
        // stays empty.
        if (TextUtils.isEmpty(page)) {
            // 新規アクセス時
            if (cacheStorage.isTopFirstViewCached()) {
                // キャッシュを利用
                return Observable.just(cacheStorage.getTopFirstViewResponse());
            }
            return mEmtgApi.getTopContentList(
                    "4.8.0",
                    ApiSettings.getDeviceId(),
                    ApiSettings.instance.appId,
                    "",
                    "156",
                    "203",
                    "1",
                    "1",
                    params
            );

        } else {
            // load more
            if (cacheStorage.isTopRepeatViewCached(page)) {
                // A load-more hit is looked up by page only. For example, page "2" returns the
                // stored page 2 whatever limit the server used.
                return Observable.just(cacheStorage.getTopRepeatViewResponse(page));
            } else {
                // Only "page" is added on a miss. For example, page "2" sends {page=2}.
                params.put("page", page);
                return mEmtgApi.getTopContentList(
                        "4.8.0",
                        ApiSettings.getDeviceId(),
                        ApiSettings.instance.appId,
                        "",
                        "156",
                        "203",
                        "1",
                        "1",
                        params);
            }
        }
    }

    /**
     * No cache is consulted. page is passed as a direct argument, while params stays an empty map.
     */
    public Observable<EmtgTopHomeResponse> getTopV2Observable(final String page, boolean isFirstLoad) {
        final Map<String, String> params = new HashMap<>();
        return mEmtgApi.getTopV2ContentList(
                "4.8.0",
                ApiSettings.getDeviceId(),
                ApiSettings.instance.appId,
                "",
                page,
                "156",
                "203",
                "1",
                "1",
                params
        );

    }

    /**
     * Its argument list is shorter than the others and ends with the "json" literal. It is not
     * cached.
     */
    public Observable<EmtgWhiteListResponse> getWhiteListObservable() {
        return mEmtgApi.getWhiteListResponse(
                "4.8.0",
                ApiSettings.getDeviceId(),
                ApiSettings.instance.appId,
                "",
                "156",
                "203",
                "json"
        );
    }

    /**
     * The WP blog cache has no category, so a refresh clears all of it. Lookups are keyed by page
     * and limit only.
     */
    public Observable<List<EmtgBlogResponse>> getWpBlogObservable(final String page, final String limit, boolean isUpPullToRefresh) {

        final EmtgCacheStorage cacheStorage = EmtgCacheStorage.getInstance();

        if (isUpPullToRefresh) {
            cacheStorage.clearWpBlogCache();
        }

        Observable<List<EmtgBlogResponse>> emtgWpBlogObservable;
        if (cacheStorage.isWpBlogCached(page, limit)) {
            // キャッシュを利用
            emtgWpBlogObservable = Observable.just(cacheStorage.getWpBlogResponse(page, limit));
        } else {

            emtgWpBlogObservable = mEmtgApi.getWpBlogContentList(
                    "4.8.0",
                    ApiSettings.getDeviceId(),
                    ApiSettings.instance.appId,
                    "",
                    "156",
                    "203",
                    "1",
                    "1", page, limit);
        }
        return emtgWpBlogObservable;

    }

    /**
     * Forwards directly with the shared literals and no cache involvement.
     */
    public Observable<EmtgAddPointResponse> postAddPointObservable() {
        return mEmtgApi.getAddPointResponse(
                "4.8.0",
                ApiSettings.getDeviceId(),
                ApiSettings.instance.appId,
                "",
                "156",
                "203",
                "1",
                "1"
        );
    }

    /**
     *
     * @param token => FCMトークン or GCM RegistrationID
     */
    public Observable<RegistrationResponse> postRegistrationIdObservable(final String token) {
        // The token is passed through unchanged, between the fixed "gcm" and "json" literals.
        return mEmtgApi.getRegistrationResponse(
                "4.8.0",
                ApiSettings.getDeviceId(),
                ApiSettings.instance.appId,
                "",
                "156",
                "203",
                "gcm",
                token,
                "json");
    }

    /**
     * Goes through the long-timeout API and passes the four purchase values through in the order
     * received, with no cache.
     */
    public Observable<EmtgVerifyGooglePlayReceiptResponse> postVerifyGooglePlayReceiptResponse(final String signedData, final String signature, final String productId, final String purchaseToken) {
        return mSecureEmtgApi.postVerifyGooglePlayReceiptResponse(
                "4.8.0",
                ApiSettings.getDeviceId(),
                ApiSettings.instance.appId,
                "156",
                "",
                signedData,
                signature,
                productId,
                purchaseToken
        );
    }
}
