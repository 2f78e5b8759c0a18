/*
 * Runs once at process start. It builds the network stack and hands it to the data layer, then
 * sets up the shop module and analytics. onCreate makes one Moshi instance and one OkHttpClient
 * with 30-second connect and read timeouts. It derives a second client with 120-second read and
 * write timeouts, and wraps each client in Retrofit to create the three API interfaces. The main
 * and long-timeout APIs share one base URL, while the version API has its own. Screens reach the
 * results through getEmtgDataAcquirer and the public versionAcquirer field, which hold null until
 * onCreate has run.
 */
package jp.co.jalmevel.emtgapp;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.IEmtgLongTimeoutApi;
import jp.co.jalmevel.emtgapp.api.IVersionApi;
import jp.co.jalmevel.emtgapp.fcm.MainAtbComponent;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;
import jp.co.jalmevel.emtgapp.model.VersionAcquirer;

import app.shop.ProductEventLogger;
import app.util.AppUtils;
import app.shop.ShopLayoutConfiguration;
import app.shop.ShopWebApiConfiguration;
import jp.quatedor.emtgecmodule.EmtgECModuleManager;
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager;
import jp.soltara.tixpluslib.SoltaraSDK;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The application: builds the API clients that the screens share.
 * The base URLs can be pointed elsewhere (a local stand-in server) with the system properties
 * {@code emtg.api.base_url} and {@code emtg.version.base_url}.
 */
public class EMTGApplication extends Application {

    public static final String API_BASE_URL_PROPERTY = "emtg.api.base_url";
    public static final String VERSION_BASE_URL_PROPERTY = "emtg.version.base_url";
    /**
     * Retrofit needs a base URL ending in a slash so that relative endpoint paths such as
     * common/v1/version/check resolve beneath it.
     */
    private static final String API_BASE_URL = "https://api.fanclub.example/";
    private static final String VERSION_BASE_URL = "https://api.fanclub.example/";

    /**
     * Public and assigned in onCreate; any read before then sees null.
     */
    public VersionAcquirer versionAcquirer;
    /** listener of the HOME menu for incoming pushes; set while the menu is shown */
    public Object pushListener;

    private EmtgDataAcquirer emtgDataAcquirer;
    private MainAtbComponent component;

    @Override
    public void onCreate() {
        super.onCreate();

        Moshi moshi = new Moshi.Builder().build();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // newBuilder keeps the first client's 30-second connect timeout and shares its connection
        // pool and dispatcher. Only the read and write limits change, so receipt verification can
        // wait up to 120 seconds.
        OkHttpClient longTimeoutClient = client.newBuilder()
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        // Read only here at startup, so a property set later has no effect until the process
        // restarts.
        String apiBaseUrl = System.getProperty(API_BASE_URL_PROPERTY, API_BASE_URL);
        String versionBaseUrl = System.getProperty(VERSION_BASE_URL_PROPERTY, VERSION_BASE_URL);

        IEmtgApi emtgApi = buildRetrofit(apiBaseUrl, client, moshi).create(IEmtgApi.class);
        IEmtgLongTimeoutApi longTimeoutApi = buildRetrofit(apiBaseUrl, longTimeoutClient, moshi).create(IEmtgLongTimeoutApi.class);
        IVersionApi versionApi = buildRetrofit(versionBaseUrl, client, moshi).create(IVersionApi.class);

        emtgDataAcquirer = new EmtgDataAcquirer(this, emtgApi, longTimeoutApi);
        versionAcquirer = new VersionAcquirer(versionApi);

        SoltaraSDK.INSTANCE.init(this);

        EmtgECModuleManager.INSTANCE.initialize(this, false);
        EmtgECModuleManager.INSTANCE.setECModuleLayout(new ShopLayoutConfiguration());
        EmtgECModuleManager.INSTANCE.setECModuleWebApi(new ShopWebApiConfiguration(this, "156", "4.8.0", "", "1", "203", "2", "1"));
        ProductEventLogger productEventLogger = new ProductEventLogger();
        // The shop logger and AppUtils get the same FirebaseAnalytics instance. The delegate is
        // registered last, so the logger already holds its analytics handle when the module first
        // calls it.
        productEventLogger.analytics = FirebaseAnalytics.getInstance(this);
        AppUtils.analytics = FirebaseAnalytics.getInstance(this);
        ECModuleAnalyticsManager.Companion.setDelegate(productEventLogger);
    }

    /**
     * Each Retrofit converts JSON bodies with the shared Moshi and turns calls into RxJava 2
     * types, such as the Observable the API methods return.
     */
    private static Retrofit buildRetrofit(String baseUrl, OkHttpClient client, Moshi moshi) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public EmtgDataAcquirer getEmtgDataAcquirer() {
        return emtgDataAcquirer;
    }

    /** the bottom bar holder of the running MainActivity, or null */
    public MainAtbComponent getComponent() {
        return component;
    }
}
