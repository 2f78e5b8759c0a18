/*
 * Wraps Glide so that each instance builds one drawable request and then loads it into an
 * ImageView with a cache signature. loadUrl must run first because it creates requestBuilder,
 * which callers may adjust directly; updateSignature, if used, must run before loadInto. The
 * signature comes from this instance's signature string when set, else from the static
 * cacheDuration shared by all instances, else none is added. The nested module makes Glide fetch
 * URLs with one shared OkHttpClient and keep its disk cache in internal storage.
 */
package jp.co.jalmevel.emtgapp.utils;

import com.bumptech.glide.load.resource.gif.GifOptions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import jp.co.jalmevel.emtgapp.model.EmtgRepository;

import okhttp3.OkHttpClient;

public final class WrapGlide {

    // ==============================================================================================
    // field

    public final Context context;
    public RequestBuilder<Drawable> requestBuilder;
    /**
     * Cache key text; when non-empty it takes priority over cacheDuration in loadInto.
     */
    public String signature;

    /** キャッシュの期限 */
    public enum CacheDuration {
        /**
         * Durations are in milliseconds; NONE is 1 ms, so a key derived from it changes every
         * millisecond.
         */
        NONE      (1L),
        SEC_10    (TimeUnit.SECONDS.toMillis(10)),
        MIN_1     (TimeUnit.MINUTES.toMillis(1)),
        MIN_5     (TimeUnit.MINUTES.toMillis(5)),
        MIN_10    (TimeUnit.MINUTES.toMillis(10)),
        MIN_30    (TimeUnit.MINUTES.toMillis(30)),
        HOUR_1    (TimeUnit.HOURS.toMillis(1)),
        HOUR_6    (TimeUnit.HOURS.toMillis(6)),
        HOUR_12   (TimeUnit.HOURS.toMillis(12)),
        HOUR_24   (TimeUnit.HOURS.toMillis(24)),
        DAY_7     (TimeUnit.DAYS.toMillis(7));

        public final long durationMillis;

        CacheDuration(long durationMillis){
            this.durationMillis = durationMillis;
        }
    }

    /**
     * Static and shared by every instance; null means loadInto adds no time-based signature unless
     * signature is set.
     */
    public static CacheDuration cacheDuration = null;

    /**
     * 読み込み完了時コールバック
     */
    public interface ImageLoadCallback {
        void onBitmapReady(android.graphics.drawable.Drawable drawable);
        void onError();
    }

    /**
     * 読み込み完了時コールバック
     */
    public interface ReadyCallback {
        void onReady(Object factor);
    }

    // ==============================================================================================
    // constructor

    public WrapGlide(Context context) {
        this.context = context;
    }

    // ==============================================================================================
    // public method

    public WrapGlide loadUrl(String url, ImageLoadCallback callback) {

        BaseRequestOptions options = Glide.with(context)
                .as(android.graphics.drawable.Drawable.class).load(url)
                .listener(new GlideRequestListener(callback));

        // Disables GIF animation, so a GIF decodes as a still image.
        requestBuilder = (RequestBuilder<Drawable>) options.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
        return this;
    }

    @SuppressLint("CheckResult")
    public void loadInto(ImageView imageView) {

        // Clears the old image first so it is not shown while the new one loads.
        imageView.setImageDrawable(null);

        // Without an instance signature, a cacheDuration bucket is used: with HOUR_1 (3600000 ms)
        // at time 7200000 the key is "2" until 10800000, so the cache key changes once per hour.
        if (!TextUtils.isEmpty(signature)) {
            // サインチェック
            requestBuilder.signature(new ObjectKey(signature));
        } else if (cacheDuration != null) {
            // generate
            requestBuilder.signature(new ObjectKey(String.valueOf(System.currentTimeMillis() /cacheDuration.durationMillis)));
        }

        requestBuilder.into(new DrawableImageViewTarget(imageView));
    }

    /**
     * The stored base time is fixed once written, and this signature counts whole durations elapsed
     * since it, so it rolls over once per duration. Example: base 1000000000000 with DAY_7
     * (604800000), 8 days later, gives 1 + base = "1000000000001".
     */
    public void updateSignature(CacheDuration duration) {
        EmtgRepository diskRepository = new EmtgRepository(context);
        Long baseTime = diskRepository.loadImageCacheSignature();
        // A stored 0 means no base time yet. The first call saves the current time, so its first
        // signature equals that base time.
        if (baseTime == 0L) {
            baseTime = System.currentTimeMillis();
            diskRepository.storeImageCacheSignature(baseTime);
        }
        this.signature = String.valueOf((System.currentTimeMillis() - baseTime) / duration.durationMillis + baseTime);
    }

    // ==============================================================================================
    // inner class

    public static class OkHttp3GlideModule extends AppGlideModule {

        /**
         * Static, so one client and its connection pool serve every module instance;
         * getOkHttpClient creates it lazily.
         */
        public static OkHttpClient okHttpClient;

        /**
         * Replaces Glide's default URL loader so that each GlideUrl is fetched through the shared
         * OkHttpClient and its interceptor.
         */
        @Override
        public void registerComponents(Context context, Glide glide, Registry registry) {
            // コネクションプール
            registry.replace(GlideUrl.class, InputStream.class, (new OkHttpUrlLoader.Factory(getOkHttpClient(context))));
        }

        /**
         * OkHttpClientの生成
         * @param context context
         * @return OkHttpClient
         */
        private OkHttpClient getOkHttpClient(Context context) {
            synchronized(this) {
                // Built once with a 30 s connect timeout and 15 s read and write timeouts; later
                // calls return the same client.
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .addInterceptor(new RequestInterceptor())
                            .build();
                }
                return okHttpClient;
            }
        }

        /**
         * Keeps Glide's disk cache in the app's internal cache directory, which the system may
         * clear.
         */
        @Override
        public void applyOptions(Context context, GlideBuilder builder) {
            // AndroidManifestで明示しなくてもキャッシュ周りの設定をカスタマイズできる
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context));
        }
    }
}
