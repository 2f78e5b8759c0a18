/*
 * Hosts a web-based ticket screen in a fragment and backs it with device-side services: launch-URL
 * building, settings kept in the "EmtgPreferences" shared preferences, queued stamp-log uploads,
 * gallery image uploads and SQLite lookups. openWebView is the main entry point. It stores its
 * settings, resolves the OEM user id, uploads any queued stamp logs, resolves the launch URL
 * through directToUrlWithScheme and attaches emtgFragment to the given container. Before the
 * fragment's web view exists, a URL is written to the static EmtgFragment.launchUrl; after that it
 * is loaded directly. Static fields such as the OEM user id, load flags, upload API and reload URL
 * are shared by every instance, and each loaded page hands its plugin a reference back to this
 * helper.
 */
package jp.quatedor.emtghelperlib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.x_2;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.quatedor.emtghelperlib.database.DataBaseHelper;
import jp.quatedor.emtghelperlib.emtgdomain.EmtgDomain;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmtgHelper {
    private String mAppversion = "";

    public static final String EMTG_MenuCachedUrlKey = "EMTG_MenuCachedUrl";
    public static final String EMTG_TicketCachedUrlKey = "EMTG_TicketCachedUrl";
    private static String CacheTryUrl;
    private static String CachedUrl_menu;
    /**
     * Shared by all instances. openWebView, setValueOemUserId and setOemUserid write it, and
     * openWebView falls back to the stored "emtg_oem_user_id" preference when no id is given.
     */
    private static String mOemUserid;
    public String urlScheme;
    public String loginSessionId;
    public String projectCode;

    private WebView mWebView;
    private View mProgressOverlay;
    private Map<String, String> headers = new HashMap<>();
    private boolean mypage_first_flg = true;
    private String mHost = "";
    private Context context;

    private Activity mAct;

    public ProgressDialog progressDialog;
    private ImageUploadTask mImageUpdateTask;
    private byte[] mImage;
    /**
     * Chunk size for reading a picked gallery image: 16384 bytes per read call, appended until the
     * stream reports end.
     */
    private static final int BUFFER_SIZE = 16384;
    /**
     * onActivityResult treats only this request code as a gallery pick, so the host must launch
     * its picker with it and forward the result here.
     */
    public static final int REQUEST_GALLERY = 1;
    // アップロード先API
    public static String mUploadApi;
    // put data
    public static HashMap<String, Object> mUploadApiParams;
    /**
     * These flags are kept as the strings "true" or "false", not booleans, and are read and
     * written only through the static accessors below.
     */
    private static String mFirstGadBoot_menu = "true";
    private static String mFirstGadBoot_ticket = "true";

    //web Domain
    private EmtgDomain.EmtgDomainType domainType;

    // ヘッダーキー名 ログインセッションID
    public static final String HEADER_LOGIN_SESSION_ID = "loginsessionid";
    // ヘッダーキー名 OEMユーザID
    public static final String HEADER_OEM_USER_ID = "oemuserid";
    // ヘッダーキー名 OEMプロジェクトコード
    public static final String HEADER_PROJECT_CODE = "projectcode";

    /**
     * Shared string flags, like the boot flags. The getters and setters below neither validate nor
     * persist them.
     */
    private static String mWebviewLoadErrorFlg = "false";

    // アップロード成功後にリロードするURL
    public static String mReloadUrl;

    private EmtgHelperPlugin plugin;
    private static String mWebviewLoading = "false";
    private static String mfailingUrl = "";

    static {
        // Runs once when the class is initialised. The two native methods at the end of the class
        // depend on this library, and StampUploadTask calls them for every upload.
        System.loadLibrary("emtghelperlib-jni-lib");
    }

    /**
     * These hold raw resource ids for MediaPlayer.create, not file paths. setSoundPath sets both.
     */
    private int successSoundPath;
    private int failSoundPath;
    public EmtgFragment emtgFragment;
    private EmtgHelperInterface.OnLoadInterface onLoadInterface;
    private EmtgHelperInterface.PluginInterface pluginInterface;
    /**
     * Only the two-argument constructor sets this. openWebView and closeWebView pass it on for
     * every attach and remove.
     */
    private x_2 fragmentManager;

    /**
     * Sets only the context, leaving domainType unset and creating no fragment. It fits the
     * preference, database and sound methods, which need nothing but the context.
     * getFullDomainFromSchemeUrl switches on domainType whenever no host is passed, so call
     * setDomainTypeConfig first in that case.
     */
    public EmtgHelper(Context context) {
        this.context = context;
    }

    /**
     * Creates the fragment right away and defaults to the Release hosts. setDomainTypeConfig can
     * change the hosts later.
     */
    public EmtgHelper(x_2 fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.domainType = EmtgDomain.EmtgDomainType.Release;
        this.createEmtgView();
    }

    /**
     * The settings are saved first, so getValueProjectCode can read them back a few steps later.
     * Next the stored stamp logs are uploaded and the launch URL is set. Only then is the fragment
     * attached, and the size and scale are applied after the attach. It returns true on every path
     * that finishes.
     */
    public boolean openWebView(ViewGroup group, String oemUserId, String url, float scale, Point size, String host,
            String langCode, String appVersion, String projectCode) {
        String urlWithLangCode = generateUrlWithLangCode(url, langCode, appVersion);
        EmtgFragment.setLangCode(langCode);
        EmtgFragment.setAppVersion(appVersion);

        SharedPreferences prefs = context.getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("emtg_KEY_APP_VERSION", appVersion);
        editor.putString("emtg_KEY_SDK_HOST", host);
        editor.putString("emtg_project_code", projectCode);
        editor.putString("emtg_key_lang_code", langCode);
        editor.putString("emtg_key_terminal", "android");
        editor.apply();

        // The static id is cleared first so that an empty argument cannot keep an id left by an
        // earlier call or another instance.
        if (mOemUserid != null) {
            mOemUserid = null;
        }
        if (oemUserId != null && oemUserId.length() > 0) {
            mOemUserid = oemUserId;
        }
        // 未指定の場合は保存済みのOEMユーザIDを使う
        if (mOemUserid == null || mOemUserid.equals("")) {
            // This reads the value that setValueOemUserId persists. If nothing was ever saved, the
            // id becomes "".
            mOemUserid = prefs.getString("emtg_oem_user_id", "");
        }

        if (this.urlScheme != null) {
            this.urlScheme = null;
        }
        if (urlWithLangCode != null && urlWithLangCode.length() > 0) {
            this.urlScheme = urlWithLangCode;
        }

        // closeWebView clears emtgFragment, so a call after a close builds a new fragment here.
        if (this.emtgFragment == null) {
            this.createEmtgView();
        }

        // SharedPreferences.apply updates the in-memory values at once, so the project code
        // written just above is already part of this endpoint. If no stamp logs are stored,
        // stampTicketsDelay sends nothing.
        this.stampTicketsDelay(host + "/api/stamp_ticket_delay_for_app/" + this.getValueProjectCode());
        // The full URL is passed here. Only its path after a leading "ticketsdk" segment and its
        // query are kept, and they are moved onto the resolved host.
        this.directToUrlWithScheme(this.urlScheme, host);

        a_2 transaction = new a_2(this.fragmentManager);
        transaction.i(group.getId(), this.emtgFragment, null);
        transaction.e();

        // A null size leaves the view range as it is. A negative scale skips setViewScale, so -1
        // means "keep the current scale".
        if (size != null) {
            this.setViewRange(size);
        }
        if (scale >= 0.0F) {
            this.setViewScale(scale);
        }
        return true;
    }

    private static String generateUrlWithLangCode(String url, String langCode, String appVersion) {
        return url + (Uri.parse(url).getQuery() != null ? "&" : "?") + "lang=" + langCode + "&v=" + appVersion;
    }

    /**
     * Returns false without any change when a fragment already exists. A fragment is created only
     * here, and each new fragment gets a fresh load callback.
     */
    private boolean createEmtgView() {
        if (this.emtgFragment == null) {
            this.emtgFragment = new EmtgFragment();
            this.emtgFragment.setOnLoadedInterface(new EmtgHelperInterface.OnLoadInterface(){
                @Override
                public void pageLoaded() {
                    // The plugin is looked up again on every page load and given this helper.
                    // Interfaces set through setPluginInterface or setOnLoadInterface take effect
                    // at the next page load, not at once.
                    plugin = (EmtgHelperPlugin) emtgFragment.getAppView().getPluginManager().getPlugin("EmtgHelperPlugin");
                    plugin.setLibObject(EmtgHelper.this);
                    if(pluginInterface != null) {
                        plugin.setPluginInterface(pluginInterface);
                    }
                    if(onLoadInterface != null) {
                        onLoadInterface.pageLoaded();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Only drops the reference. closeWebView removes the fragment from the layout before calling
     * this.
     */
    private void removeEmtgView() {
        if (this.emtgFragment != null) {
            this.emtgFragment = null;
        }
    }

    /**
     * Bundled asset shown when directToUrlWithScheme gets a null URL.
     */
    private String getErrorPagePath(){
        String errorPagePath = "file:///android_asset/www/error.html";
        return errorPagePath;
    }

    public void setPluginInterface(EmtgHelperInterface.PluginInterface pluginInterface){
        this.pluginInterface = pluginInterface;
    }

    public void setOnLoadInterface(EmtgHelperInterface.OnLoadInterface OnLoadInterface){
        this.onLoadInterface = OnLoadInterface;
    }

    /**
     * emtgFragment must exist, that is, this must run before closeWebView or after a new
     * openWebView.
     */
    public void EngineLoadUrl(String url) {
        this.emtgFragment.loadUrl(url);
    }

    public void directToUrlWithScheme(String urlWithScheme, String host) {

        // The literal "index.html", in any letter case, skips host resolution and opens the
        // bundled start page.
        if (urlWithScheme != null && urlWithScheme.toLowerCase().equals("index.html")){
            // When no web view exists yet, the URL is stored in the static EmtgFragment.launchUrl
            // instead of being loaded. The same choice is made again below.
            if(this.getCordovaWebView() == null){
                EmtgFragment.launchUrl = "file:///android_asset/www/index.html";
            } else {
                this.emtgFragment.loadUrl("file:///android_asset/www/index.html");
            }
            return;
        }

        String fullDomainSchemeUrl = null;
        String errorPagePath = this.getErrorPagePath();

        fullDomainSchemeUrl = this.getFullDomainFromSchemeUrl(urlWithScheme, host);

        if (fullDomainSchemeUrl != null) {
            urlWithScheme = fullDomainSchemeUrl;
        }

        String launchUrl = errorPagePath;
        if (urlWithScheme != null) {
            // The suffix is added with "&", which relies on the URL already having a query. URLs
            // built by openWebView always have one because of the lang parameter.
            urlWithScheme = urlWithScheme + "&sdk=new-sdk";

            launchUrl = urlWithScheme;
        }

        if (this.getCordovaWebView() == null) {
            EmtgFragment.launchUrl = launchUrl;
        } else {
            this.emtgFragment.loadUrl(launchUrl);
        }
    }

    /**
     * A non-empty host argument wins. Otherwise domainType picks the development, staging or
     * release host, and any other type leaves the host empty. Returns null when validateSchemeUrl
     * rejects the URL.
     */
    public String getFullDomainFromSchemeUrl(String urlString, String host){
        String validatedUrl = this.validateSchemeUrl(urlString);
        String fullDomainUrl = null;
        if (validatedUrl == null){
            return null;
        }

        String mHost = "";
        if (host != null && host.length() > 0) {
            mHost = host;
        } else {
            switch (this.domainType) {
                case Development_1:
                case Development_2:
                case Development_3:
                    mHost = "https://dev.ticket-sdk.example";
                    break;
                case Staging:
                    mHost = "https://stg.ticket-sdk.example";
                    break;
                case Release:
                    mHost = "https://ticket-sdk.example";
                    break;
                default:
                    break;
            }
        }

        if (validatedUrl.length() > 0) {
            fullDomainUrl = mHost + validatedUrl;
        }

        return fullDomainUrl;
    }

    /**
     * もし外部ブラウザで開く指定があれば、端末の本来使うブラウザで開く
     * 外部ブラウザで開いた -> true
     * 内部ブラウザ要求 -> false
     * */
    public boolean startBrowerIfNeed(String url) {
        // If the URL carries the external-link flag, the flag is removed and the device's own
        // browser opens the URL. The web view never loads it.
        if (SystemWebViewClient.hasExternalLinkFlag(url)) {
            startBrowser(SystemWebViewClient.removeExternalLinkFlag(url), false);
            return true;
        }
        return false;
    }

    /**
     * A null or empty URL, or cancelLoad set to true, does nothing.
     */
    public void startBrowser(String url, boolean cancelLoad) {
        if (TextUtils.isEmpty(url))
            return;
        if (cancelLoad == false) {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application context.
            if (!(context instanceof Activity))
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        }
    }

    /**
     * Returns null for a null or empty id or one longer than 64 characters. A 64-character id
     * passes and a 65-character one does not. A null result makes setValueOemUserId return false
     * without saving.
     */
    private String validateOemUserId(String oemUserId) {
        String mOemUserId;
        if (oemUserId == null || oemUserId.length() == 0) {
            mOemUserId = null;
        } else {
            if (oemUserId.length() <= 64) {
                mOemUserId = oemUserId;
            } else {
                mOemUserId = null;
            }
        }
        return mOemUserId;
    }

    /**
     * Same rule as the OEM user id: 1 to 64 characters, otherwise null.
     */
    private String validateProjectCode(String projectCode) {
        String validatedProjectCode;
        if (projectCode == null || projectCode.length() == 0) {
            validatedProjectCode = null;
        } else {
            if (projectCode.length() <= 64) {
                validatedProjectCode = projectCode;
            } else {
                validatedProjectCode = null;
            }
        }
        return validatedProjectCode;
    }

    private String validateSchemeUrl(String schemeUrl) {

        if (schemeUrl == null || schemeUrl.length() == 0){
            return null;
        }else {
            if (schemeUrl.toLowerCase().equals("index.html")){
                return schemeUrl;
            }
        }

        Uri uri = Uri.parse(schemeUrl);
        if (uri == null){
            return null;
        }
        // ------------------------------------------------
        // 以下の部分を抽出して切り出す
        // <scheme>://<host><path>?<query>
        // ------------------------------------------------
        String scheme = uri.getScheme();
        String authority = uri.getHost();
        String path = uri.getEncodedPath();
        String query = uri.getEncodedQuery();

        //fragment is invalid on app side.(#)

        List<String> pathParts = uri.getPathSegments();


        String mUrl = "";

        // The first path segment must be exactly "ticketsdk", or the URL is rejected.
        // String.replace removes every "/ticketsdk" in the path, not only the first one.
        if (pathParts.size() > 0 && pathParts.get(0).equals("ticketsdk")) {
            mUrl = path.replace("/ticketsdk", "");
        } else {
            return null;
        }

        // A bare "/ticketsdk" path leaves an empty string here and is rejected, even if the URL
        // has a query.
        if (mUrl == null || mUrl.length() == 0) {
            return null;
        }

        String url = mUrl;
        if (url.length() > 0) {
            // The query is added with "?" only when present, so "/ticketsdk/a" gives just "/a".
            if (query != null && query.length() > 0){
                url = mUrl + "?" + query;
            }
        }

        return url;

    }

    /**
     * A session id passes only with 1 to 128 characters. Any other value gives null, and
     * setValueLoginSessionId then returns false.
     */
    private String validateLoginSessionId(String loginSessionId) {

        String mLoginSessionId;

        if (loginSessionId == null || loginSessionId.length() == 0) {
            mLoginSessionId = null;
        } else {
            if (loginSessionId.length() <= 128) {
                mLoginSessionId = loginSessionId;
            } else {
                mLoginSessionId = null;
            }
        }

        return mLoginSessionId;
    }

    /**
     * Returns null before a fragment exists. directToUrlWithScheme uses a null here to decide
     * between storing the launch URL and loading it.
     */
    public CordovaWebView getCordovaWebView(){

        if(this.emtgFragment == null) {
            return null;
        }

        return this.emtgFragment.appView;
    }

    public Fragment getEmtgFragment(){
        if(this.emtgFragment == null) {
            return null;
        }

        return (Fragment) this.emtgFragment;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Returns the cache key that matches the given URL.
     */
    public static String GetDefineKey(String url) {

        // The ticket checks run first, so "mypage/myticket" maps to the ticket key, while
        // "menu.html" maps to the menu key. Anything else gives "NoCachedKey". url must not be
        // null.
        if (url.contains("myticket") || url.contains("01_list.html")) {
            return EMTG_TicketCachedUrlKey;
        }
        if (url.contains("menu") || url.contains("mypage")) {
            return EMTG_MenuCachedUrlKey;
        }

        return "NoCachedKey";
    }

    /**
     * Returns false when nothing is shown. After it returns true, emtgFragment is null, and the
     * methods that use it directly must not be called until openWebView runs again.
     */
    public boolean closeWebView() {
        if (this.emtgFragment == null) {
            return false;
        }
        a_2 transaction = new a_2(this.fragmentManager);
        transaction.u(this.emtgFragment);
        transaction.e();
        this.removeEmtgView();
        return true;
    }

    /**
     * The whole image is read into memory before upload. The upload uses the static mUploadApi and
     * mUploadApiParams, so both must be set beforehand. If reading throws IOException, no dialog
     * is shown and nothing is uploaded. The stream is closed in every case.
     */
    private void onImageSelectedOnGallery(Uri uri) {

        InputStream is = null;

        try {
            is = this.context.getContentResolver().openInputStream(uri);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[BUFFER_SIZE];
            while (true) {
                int len = is.read(buffer);
                if (len < 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, len);
            }

            mImage = byteArrayOutputStream.toByteArray();
            // The task's onPostExecute dismisses this spinner whether the upload succeeds or
            // fails.
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setMessage("Just a moment...");
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();

            mImageUpdateTask = new ImageUploadTask(mUploadApi, mUploadApiParams, mImage, progressDialog);
            mImageUpdateTask.execute();

        } catch (IOException e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Handles results from the gallery picker and the ticket screen.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent){

        // The host must forward its activity results here. Each of the two request-code checks
        // runs on its own.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            //画像選択時
            Uri uri = intent.getData();
            this.onImageSelectedOnGallery(uri);
        }

        // Request code 261 with RESULT_OK refreshes tickets only when the "refresh" extra is 1 and
        // a fragment exists. The "tickets" string extra goes to updateTickets.
        if (requestCode == 261 && resultCode == Activity.RESULT_OK) {
            if (intent.getIntExtra("refresh", 0) == 1 && this.emtgFragment != null) {
                String ticketData = intent.getStringExtra("tickets");
                this.emtgFragment.updateTickets(ticketData);
            }
        }
    }

    /**
     * Returns false when no fragment exists, so a scale set before openWebView is not kept.
     * openWebView applies its own scale after creating the fragment.
     */
    public boolean setViewScale(float scale){
        if (this.emtgFragment == null) {
            return false;
        }
        this.emtgFragment.setViewScale(scale);
        return true;
    }

    /**
     * Returns "" when no project code has been stored yet. openWebView and setValueProjectCode
     * both write this key.
     */
    public String getValueProjectCode() {
        String ret = "";
        SharedPreferences pref1 = context.getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE);
        ret = pref1.getString("emtg_project_code", ret);
        return ret;
    }

    /**
     * Invalid codes return false and leave the stored value and the field as they were.
     */
    public boolean setValueProjectCode(String projectCode) {
        String validatedProjectCode = this.validateProjectCode(projectCode);
        if (validatedProjectCode == null) {
            return false;
        }

        SharedPreferences prefs = context.getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("emtg_project_code", projectCode);
        editor1.apply();
        this.projectCode = validatedProjectCode;
        return true;
    }

    /**
     * The id is saved to preferences and the public field only after it passes the 128-character
     * check.
     */
    public boolean setValueLoginSessionId(String loginSessionId) {
        String validatedloginSessionId = this.validateLoginSessionId(loginSessionId);
        if (validatedloginSessionId == null) {
            return false;
        }

        SharedPreferences prefs = context.getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("emtg_login_session_id", loginSessionId);
        editor1.apply();
        this.loginSessionId = validatedloginSessionId;
        return true;
    }

    /**
     * Persisting the id lets a later openWebView with an empty oemUserId fall back to it.
     */
    public boolean setValueOemUserId(String oemUserId) {
        String validatedUserId = this.validateOemUserId(oemUserId);
        if (validatedUserId == null) {
            return false;
        }

        SharedPreferences prefs = context.getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("emtg_oem_user_id", validatedUserId);
        editor1.apply();
        mOemUserid = validatedUserId;
        return true;
    }

    public boolean setViewRange(Point size){
        if (this.emtgFragment == null) {
            return false;
        }
        this.emtgFragment.setViewRange(size);
        return true;
    }

    /**
     * The order of the arguments is reversed from the field order: the first is the mismatch sound
     * and the second the match sound.
     */
    public void setSoundPath(int notMatchIndex,int matchIndex){
        this.successSoundPath = matchIndex;
        this.failSoundPath = notMatchIndex;
    }

    /**
     * Only matters when no host is passed, since getFullDomainFromSchemeUrl then picks the host
     * from this type.
     */
    public void setDomainTypeConfig(EmtgDomain.EmtgDomainType domainType){
        this.domainType = domainType;
    }

    /**
     * emtgFragment must exist when this is called.
     */
    public void getSmsAuthNum(EmtgHelperInterface.OnGetPhoneNumber onGetPhoneNumber){
        this.emtgFragment.requestGetPhoneNumber(onGetPhoneNumber);
    }

    /**
     * Returns a JSON array string, or "" when nothing is queued or after the last sent entries are
     * removed.
     */
    public String getStampLogs() {
        SharedPreferences prefs = this.context.getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE);
        return prefs.getString("emtg_stamp_logs", "");
    }

    /**
     * Appends one JSON object to the stored array. For example, stored [{"a":1}] and data {"b":2}
     * give [{"a":1},{"b":2}]. An empty string clears the queue. If the data or the stored value
     * fails to parse, nothing is written.
     */
    public void setStampLogs(String data) {
        try {
            SharedPreferences prefs = this.context.getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            if (data.length() > 0) {
                JSONObject newDataJson = new JSONObject(data);
                String currentData = prefs.getString("emtg_stamp_logs", "");
                JSONArray sumDataJson;
                // An empty stored value means no queue yet, so a new array is started instead of
                // parsing "".
                if (currentData.length() > 0) {
                    sumDataJson = new JSONArray(currentData);
                } else {
                    sumDataJson = new JSONArray();
                }
                sumDataJson.put(newDataJson);
                editor.putString("emtg_stamp_logs", sumDataJson.toString());
            } else {
                editor.putString("emtg_stamp_logs", "");
            }
            editor.apply();
            return;
        } catch (JSONException e) {
            return;
        }
    }

    private void removeSentStampLogs(String sentData) {
        try {
            SharedPreferences prefs = this.context.getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE);
            JSONArray sent = new JSONArray(sentData);
            String currentData = prefs.getString("emtg_stamp_logs", "");
            JSONArray current = currentData.length() > 0 ? new JSONArray(currentData) : new JSONArray();
            // If the stored queue is now shorter than what was sent, for example because it was
            // cleared meanwhile, it is left as it is.
            if (current.length() < sent.length()) {
                return;
            }
            JSONArray rest = new JSONArray();
            for (int i = 0; i < current.length(); i++) {
                // Entries are removed only when the stored array still starts with exactly the
                // sent entries, compared by their string form. Example: sent [A,B] and stored
                // [A,B,C] leave [C]. A mismatch keeps everything, so nothing is lost.
                if (i < sent.length()) {
                    if (!current.get(i).toString().equals(sent.get(i).toString())) {
                        return;
                    }
                } else {
                    rest.put(current.get(i));
                }
            }
            SharedPreferences.Editor editor = prefs.edit();
            // An empty remainder is stored as "" rather than "[]", so stampTicketsDelay's length
            // check skips the next upload.
            editor.putString("emtg_stamp_logs", rest.length() > 0 ? rest.toString() : "");
            editor.apply();
        } catch (JSONException e) {
        }
    }

    /**
     * An inner class, so onPostExecute can reach removeSentStampLogs on the helper that started
     * it. data is the queue as it was when the task was created.
     */
    public class StampUploadTask extends AsyncTask<Void, Void, Boolean> {
        public String url = "";
        public String data = "";

        public StampUploadTask(String fullUrl, String data) {
            this.url = fullUrl;
            this.data = data;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The sent stamp logs are removed only after a successful upload; logs stored meanwhile
            // stay. On failure they stay and are sent again by the next stampTicketsDelay call.
            if (result) {
                // Entries stored during the upload are kept, because removeSentStampLogs removes
                // only the matching leading entries.
                EmtgHelper.this.removeSentStampLogs(this.data);
            }
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            String charset = "UTF-8";
            String data1_key = "data";
            String postData;
            try {
                // The body is the single form field "data=", holding the queue passed through
                // EmtgCrypt.encrypt with the two native values and then generateUrlSafeBase64. If
                // this step fails, the task returns false and the logs stay queued.
                postData = data1_key + "=" + EmtgCrypt.generateUrlSafeBase64(EmtgCrypt.encrypt(kStampStringFromJni(), iStampStringFromJni(), data));
            } catch (Exception e) {
                return false;
            }

            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(this.url);

                urlConnection = (HttpURLConnection) url.openConnection();
                // Connect and read each time out after 1.5 seconds. A timeout throws, the task
                // returns false, and the logs stay for the next stampTicketsDelay.
                urlConnection.setConnectTimeout(1500);
                urlConnection.setReadTimeout(1500);
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);

                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream(), charset);
                outputStreamWriter.write(postData);
                outputStreamWriter.flush();
                outputStreamWriter.close();

                urlConnection.connect();

                // Only HTTP 200 counts as success. The response body is read to the end, but its
                // content is not used.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream inStream = urlConnection.getInputStream();

                    StringBuffer stringBuffer = new StringBuffer();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
                    String line = "";
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuffer.append(line);
                    }

                    try {
                        inStream.close();
                        return true;
                    } catch (Exception e) {
                    }
                }
                return false;

            } catch (Exception e) {
                return false;
            } finally {
                if (urlConnection != null) urlConnection.disconnect();
            }
        }
    }

    /**
     * Returns false only when a fragment with a web view exists, is visible and has its
     * user-visible hint set. In every other case it returns true.
     */
    public boolean goBack() {
        if (emtgFragment == null || emtgFragment.appView == null) {
            return true;
        } else {
            if (emtgFragment != null && emtgFragment.isVisible() && emtgFragment.getUserVisibleHint()) {

                return false;
            }
        }
        return true;
    }

    /**
     * Uploads the whole stored queue in the background. An empty queue sends nothing, and any
     * exception while starting the task is dropped, which leaves the queue unchanged.
     */
    public void stampTicketsDelay(String url) {

        try {
            String data = this.getStampLogs();
            if (data.length() <= 0) {
                return;
            }
            StampUploadTask stampUploadTask = new StampUploadTask(url, data);
            stampUploadTask.execute();
        } catch (Exception e) {
        }
    }

    public void playSoundEffectIsSuccess(boolean isMatch){
        MediaPlayer mediaPlayer;
        // Each call creates a new player, and this listener resets and releases it when playback
        // ends.
        MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            mp.reset();
            mp.release();
            }
        };
        if (isMatch == true){
            mediaPlayer = MediaPlayer.create(this.context,this.successSoundPath);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.start();
        }else {
            mediaPlayer = MediaPlayer.create(this.context,this.failSoundPath);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.start();
        }
    }

    /**
     * Returns null if the call throws.
     */
    public String getDeviceToken() {
        String result = null;
        try {
            result = FirebaseInstanceId.a().b();
        }catch(Exception e){
        }
        return result;
    }

    public void saveStampString(JSONArray jsonArray) throws JSONException {

        DataBaseHelper helper = new DataBaseHelper(context.getApplicationContext());
        SQLiteDatabase db = helper.getWritableDatabase();

        // Only the first array element is read, as a JSON object that maps each stamp URL to its
        // JSON string. For example, ["{\"u1\":\"{...}\"}"] stores a row with si_url u1.
        JSONObject jsonObject = new JSONObject(jsonArray.getString(0));

        Iterator<String> iterator = jsonObject.keys();
        // The loop runs once per key and advances the iterator one step each time. getString turns
        // values that are not strings into their string form.
        int lKey = jsonObject.length();
        for(int i = 0; i < lKey; i++) {
            String key = iterator.next();
            String value = jsonObject.getString(key);

            boolean urlFlag = false;

            // URLを基にDB内のID情報を取得
            Cursor cursor = db.query(
                    "stampimagedb",                                     // テーブル名
                    new String[] {"_id", "si_url", "json_string"},      // 取り出す列名
                    null,                                               // 条件 null = ALL
                    null,                                               // 条件のパラメータ
                    null,                                               // グループ化
                    null,                                               // フィルタ条件
                    null                                                // ソート順
            );

            int rowId = 0;
            // A full-table scan finds the row whose si_url equals the key, and the first match
            // wins. With an empty table the loop does not run, and the key is inserted.
            cursor.moveToFirst();
            for (int j = 0; j < cursor.getCount(); j++) {
                if (cursor.getString(1).equals(key)) {
                    rowId = cursor.getInt(0);
                    urlFlag = true;
                    break;
                }
                cursor.moveToNext();
            }
            cursor.close();

            ContentValues updateValues = new ContentValues();
            updateValues.put("si_url", key);
            updateValues.put("json_string", value);

            // Upsert: an existing URL has its JSON replaced, and a new URL is inserted as a new
            // row.
            if (urlFlag) {
                // 指定したレコードを更新
                db.update(
                        "stampimagedb",
                        updateValues,
                        "_id = " + rowId,
                        null
                );
            } else {
                // 指定したレコードを追加
                db.insert(
                        "stampimagedb",
                        null,
                        updateValues
                );
            }
        }
        // The helper is closed once, after every key has been written.
        helper.close();
    }

    /**
     * Scans every row for an exact si_url match and returns its json_string, or "" when none
     * matches.
     */
    public String getStampString(String stampUrl) {
        SQLiteDatabase db = new DataBaseHelper(context.getApplicationContext()).getWritableDatabase();

        Cursor cursor = db.query(
                "stampimagedb",                                     // テーブル名
                new String[] {"_id", "si_url", "json_string"},      // 取り出す列名
                null,                                               // 条件 null = ALL
                null,                                               // 条件のパラメータ
                null,                                               // グループ化
                null,                                               // フィルタ条件
                null                                                // ソート順
        );

        cursor.moveToFirst();
        String result = "";
        for (int i = 0; i < cursor.getCount(); i++) {
            if (cursor.getString(1).equals(stampUrl)) {
                result = cursor.getString(2);
                break;
            }
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public void saveFacePictureString(String face_picture_hash, String mobile_features) {

        // A null or empty feature string stores nothing, so an existing row for the hash keeps its
        // old value.
        if (mobile_features == null || mobile_features.length() <= 0) {
            return;
        }

        SQLiteDatabase db = new DataBaseHelper(context.getApplicationContext()).getWritableDatabase();

        String updateKey = face_picture_hash;
        String updateValue = mobile_features;

        boolean urlFlag = false;

        // ハッシュを基にDB内のID情報を取得
        Cursor cursor = db.query(
                "facepicdb",                                     // テーブル名
                new String[] {"_id", "fp_hash", "json_string"},     // 取り出す列名
                null,                                               // 条件 null = ALL
                null,                                               // 条件のパラメータ
                null,                                               // グループ化
                null,                                               // フィルタ条件
                null                                                // ソート順
        );

        int rowId = 0;
        cursor.moveToFirst();
        for (int j = 0; j<cursor.getCount(); j++) {
            if (cursor.getString(1).equals(updateKey)) {
                rowId = cursor.getInt(0);
                urlFlag = true;
                break;
            }
            cursor.moveToNext();
        }
        cursor.close();

        ContentValues updateValues = new ContentValues();
        updateValues.put("fp_hash", updateKey);
        updateValues.put("json_string", updateValue);

        // Same upsert rule as saveStampString: the first row with a matching fp_hash is updated,
        // otherwise a row is inserted.
        if (urlFlag == true) {
            // 指定したレコードを更新
            db.update(
                    "facepicdb",      // テーブル名
                    updateValues,       // 更新内容
                    "_id = " + rowId,    // 条件（ここでは _id = rowId の値）
                    null                // 条件のパラメータ（今回は条件に ? を使ってないのでnull）
            );
        } else {
            // 指定したレコードを追加
            db.insert(
                    "facepicdb",      // テーブル名
                    null,
                    updateValues       // 更新内容
            );
        }
    }

    /**
     * Returns "" when no row has this hash.
     */
    public String getFacePictureString(String face_picture_hash) {
        SQLiteDatabase db = new DataBaseHelper(context.getApplicationContext()).getWritableDatabase();

        Cursor cursor = db.query(
                "facepicdb",                                     // テーブル名
                new String[] {"_id", "fp_hash", "json_string"},     // 取り出す列名
                null,                                               // 条件 null = ALL
                null,                                               // 条件のパラメータ
                null,                                               // グループ化
                null,                                               // フィルタ条件
                null                                                // ソート順
        );

        cursor.moveToFirst();
        String result = "";
        for (int i = 0; i < cursor.getCount(); i++) {
            if (cursor.getString(1).equals(face_picture_hash)) {
                result = cursor.getString(2);
                break;
            }
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Uploads the image selected from the gallery as multipart form data.
     */
    public final class ImageUploadTask extends AsyncTask<Object, String, Boolean> {
        /**
         * Fields are set once in the constructor. The doInBackground arguments are ignored in
         * favour of these fields.
         */
        public String url;
        public HashMap<String, Object> params;
        public byte[] image;
        public ProgressDialog dialog;

        public ImageUploadTask(String url, HashMap<String, Object> params, byte[] image, ProgressDialog dialog) {
            this.url = url;
            this.params = params;
            this.image = image;
            this.dialog = dialog;
        }

        @Override
        public Boolean doInBackground(Object... params) {
            HttpURLConnection connection = null;
            final String CRLF = "\r\n";
            final String TWOHYPHENS = "--";

            // The boundary is the hex form of a new Random object's hash code, for example
            // "1b6d3586", so it changes on each upload.
            final String BOUNDARY =  String.format("%x", new Random().hashCode());

            final byte[] PREFIX;
            // The closing delimiter "\r\n--<boundary>--\r\n" is written after the image bytes to
            // end the multipart body.
            final byte[] POSTFIX = String.format("%s%s%s%s%s", CRLF, TWOHYPHENS, BOUNDARY, TWOHYPHENS, CRLF).toString().getBytes(StandardCharsets.UTF_8);

            StringBuilder sb = new StringBuilder();
            // The body starts with CRLF, then one text part per entry in params. params must not
            // be null, since this loop runs before the try block.
            sb.append(CRLF);
            // Each value is written in its string form. Example: key "id" with value 7 gives a
            // part named "id" whose content is "7".
            for (Map.Entry<String, Object> param: this.params.entrySet()) {
                sb.append(TWOHYPHENS);
                sb.append(BOUNDARY);
                sb.append(CRLF);

                // テキスト送信
                sb.append("Content-Disposition: form-data; name=\"");
                sb.append(param.getKey());
                sb.append("\"");
                sb.append(CRLF);
                sb.append(CRLF);
                sb.append(param.getValue());
                sb.append(CRLF);
            }

            // The last part header names the field and file "image_file". The raw image bytes
            // follow it directly when the body is written.
            sb.append(TWOHYPHENS);
            sb.append(BOUNDARY);
            sb.append(CRLF);

            // バイナリ送信
            sb.append("Content-Disposition: form-data; name=\"");
            sb.append("image_file");
            sb.append("\";");
            sb.append("filename=\"");
            sb.append("image_file");
            sb.append("\"");
            sb.append(CRLF);
            sb.append("mimeType=\"");
            sb.append("image/png");
            sb.append("\"");
            sb.append(CRLF);
            sb.append("Content-Type=: image/png");
            sb.append(CRLF);
            sb.append(CRLF);

            // The full body is PREFIX, then the image bytes, then POSTFIX, written in that order
            // below.
            PREFIX = sb.toString().getBytes(StandardCharsets.UTF_8);

            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                // Chunked streaming with 0 uses the default chunk size, so the body length does
                // not have to be known in advance.
                connection.setChunkedStreamingMode(0);
                connection.setRequestProperty("Accept", "application/json ; charset=utf-8");
                connection.setRequestProperty("Content-Type", String.format("multipart/form-data; boundary=%s",BOUNDARY));

                BufferedOutputStream os = new BufferedOutputStream(connection.getOutputStream());
                os.write(PREFIX);
                os.write(image);
                os.write(POSTFIX);

                os.flush();
                os.close();

                int responseCode = connection.getResponseCode();

                // Only HTTP 200 returns true. The response is read and thrown away, while other
                // codes and any exception fall through to false.
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK: {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                        String chunk = "";
                        String all = "";

                        while ((chunk = reader.readLine()) != null) {
                            all += String.format("%s%s", chunk, CRLF);
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
            } finally {
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            }

            return false;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public void onPostExecute(Boolean iResult) {
            super.onPostExecute(iResult);

            // On success the fragment reloads the static mReloadUrl, which has to be set before
            // the upload finishes.
            if (iResult != null && iResult && EmtgHelper.this.emtgFragment != null) {
                EmtgHelper.this.emtgFragment.reloadContentView(EmtgHelper.mReloadUrl);
            }

            // The spinner is dismissed on both success and failure, and the reference is cleared
            // so it is not dismissed twice.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Unlike setValueOemUserId, this skips the length check and does not persist the id.
     */
    public static void setOemUserid(String oemUserid) {
        mOemUserid = oemUserid;
    }

    public static String getOemUserid() {
        return mOemUserid;
    }

    /**
     * Shared, unpersisted string flags, read and written with no checks.
     */
    public static void setWebviewLoadErrorFlg(String webviewLoadErrorFlg) {
        mWebviewLoadErrorFlg = webviewLoadErrorFlg;
    }

    public static String getWebviewLoadErrorFlg() {
        return mWebviewLoadErrorFlg;
    }

    public static void setWebviewLoading(String webviewLoading) {
        mWebviewLoading = webviewLoading;
    }

    public static String getWebviewLoading() {
        return mWebviewLoading;
    }

    /**
     * The menu and ticket boot flags are separate fields and change only through these setters.
     */
    public static void setFirstBoot_menu(String condition) {
        mFirstGadBoot_menu = condition;
    }

    public static String getFirstBoot_ticket() {
        return mFirstGadBoot_ticket;
    }

    public static void setFirstBoot_ticket(String condition) {
        mFirstGadBoot_ticket = condition;
    }

    public static String getFirstBoot_menu() {
        return mFirstGadBoot_menu;
    }


    /*
    stamplib
     */

    private native String iStampStringFromJni();
    /**
     * Both are implemented in the native library loaded in the static block. StampUploadTask
     * passes their results to EmtgCrypt.encrypt.
     */
    private native String kStampStringFromJni();
}
