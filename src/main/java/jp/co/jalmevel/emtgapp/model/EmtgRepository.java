/*
 * Keeps the app's settings and state in SharedPreferences. Most values live in the "prefs" file.
 * The movie autoplay setting lives in the package-named "_preferences" file. The last notification
 * id lives in a separate "push_info" file that static methods reach without an instance. Some
 * values, the FCM token and app id among them, are stored as Base64 AES/CBC ciphertext. The key
 * comes from EncryptManager, and a 16-byte IV is loaded or created by the first constructor and
 * kept in a static field for later instances. A constructor must therefore run before any
 * encrypted read or write, since getIV throws while the IV is unset. The nested enum maps autoplay
 * setting strings and ints to their types.
 */
package jp.co.jalmevel.emtgapp.model;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.co.jalmevel.emtgapp.R;

import settings.ApiSettings;

/**
 * SharedPreferencesのパラメータを扱うクラス
 * 誰が使うか注意して公開すること
 */

public class EmtgRepository {

    private static final String TAG = EmtgRepository.class.getSimpleName();

    /**
     * The default file, backing mPref, for every getPref and setPref method.
     */
    private static final String DEFAULT_FILE = "prefs";
    /**
     * The file used only by the static push notification id methods, kept apart from mPref.
     */
    private static final String PUSH_ID_FILE = "push_info";

    private static final String KEY_UUID = "uuid";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_LAST_NOTIFICATION_ID = "notification_id";
    private static final String KEY_PUSH_NOTIFICATION_INCOMING = "push_notification_incoming"; // Push通知受信フラグ
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_CUSTOM_SCHEME = "custom_scheme";

    // 暗号化する場合は、[暗号化のための行い]を参照をすること
    private static final String KEY_IMAGE_CACHE_SIGNATURE = "image_cache_signature";
    /**
     * Per-fragment counters are stored under this prefix plus the fragment's simple name, for
     * example "key_fragment_back_req_cnt_Foo" for the name "Foo".
     */
    private static final String KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX = "key_fragment_back_req_cnt_";

    private static final String KEY_COACH_VIEW_SHOWN = "coach_view_shown";

    private final SharedPreferences mPref;
    /**
     * Uses the packageName + "_preferences" file that Android's default shared preferences use.
     * Here only the autoplay setting is read and written through it.
     */
    private final SharedPreferences mPrefWithSettings;

    /** [暗号化のための行い1]必要な値の準備*/
    private static final String DB_KEY = "encrypt_key";
    /**
     * This is the pref key under which the EncryptManager-encrypted, Base64 IV is stored, not the
     * IV itself.
     */
    private static final String IV = "secret_key";
    /**
     * It is static, and every constructor overwrites it with EncryptManager.getDefaultKey(). It is
     * used as the AES key by getEncryptPrefString and setEncryptPrefString.
     */
    private static byte[] mEncryptDatabaseKey;
    /**
     * It is static and set once per process by initIV. Later constructors keep the first value.
     */
    private static byte[] mIV;

    /**
     * It must be assigned before initIV runs, because initIV calls its keystore encrypt and
     * decrypt methods.
     */
    private final EncryptManager mEncryptManager;

    /**
     * The order counts: initIV reads mPref and uses mEncryptManager, so both must be set before it
     * is called.
     */
    public EmtgRepository(Context context) {
        mPref = context.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE);
        // 設定系かきこみは一緒にする
        mPrefWithSettings = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        /** [暗号化のための行い2]暗号化に必要なインスタンスと共通鍵*/
        mEncryptManager = EncryptManager.getInstance(context.getApplicationContext());
        mEncryptDatabaseKey = mEncryptManager.getDefaultKey();
        // Only the first instance in a process reaches initIV. Later instances reuse the static
        // IV.
        if (mIV == null) {
            mIV = initIV(context);
        }
    }

    /**
     * Cancels every id from 0 up to and including the stored one, then stores 0. For example, a
     * stored 3 cancels 0, 1, 2 and 3.
     */
    public static void clearPushNotificationID(Context context) {
        int notificationId = loadPushNotificationID(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i <= notificationId; ++i) {
            notificationManager.cancel(i);
        }
        savePushNotificationID(context, 0);
    }

    /** [暗号化のための行い3]暗号化に必要なインスタンスと共通鍵の提供*/
    private byte[] getIV() {
        // Reached only if no constructor has run yet, because the constructor always sets mIV.
        if (mIV == null) {
            throw new IllegalStateException("Uninitialized IV.");
        }
        return mIV;
    }

    /**
     * Three paths. With no stored IV, it creates 16 random bytes and saves them encrypted. With a
     * stored IV, it decodes and decrypts it. If decryption throws, it creates a new IV and
     * overwrites the stored one.
     */
    private byte[] initIV(Context context) {
        if (mIV != null) return mIV;

        // An absent key and an empty stored string both take the create path.
        String IVFromPref = mPref.getString(IV, "");
        if (TextUtils.isEmpty(IVFromPref)) {
            // Prefにキー類が入っていなければ作成し、暗号化してPrefに保存する
            byte[] IV_for_encrypt = new byte[16];
            new SecureRandom().nextBytes(IV_for_encrypt); // 安全な乱数の作成
            mIV = IV_for_encrypt;

            // The stored form is the EncryptManager keystore ciphertext under the IV alias, then
            // Base64.
            byte[] encryptedIV = mEncryptManager.encryptKeyStore(context, EncryptManager.getIV_Alias(), IV_for_encrypt);
            String base64String = Base64.encodeToString(encryptedIV, Base64.DEFAULT);
            setPrefString(IV, base64String);

        } else {
            // Prefにキー類が入っていたら、decodeして復号したものを共通鍵とする。
            // securityExceptionが返ってきたら、復号できなかったという意味なので「カードを引き直し」する
            byte[] encryptedIV = Base64.decode(IVFromPref, Base64.DEFAULT);
            // mIV briefly holds the still-encrypted bytes. The success path and the failure path
            // both replace it before returning.
            mIV = encryptedIV;
            try {
                byte[] decryptIV = mEncryptManager.decryptKeyStore(context, EncryptManager.getIV_Alias(), encryptedIV);
                mIV = decryptIV;
            } catch (Exception e) {
                String message = e.toString();
                // IV復号にトライしてエラーが発生したので、「カードを引き直し」
                byte[] IV_for_encrypt = new byte[16];
                new SecureRandom().nextBytes(IV_for_encrypt); // 安全な乱数の作成
                mIV = IV_for_encrypt;

                // From here on, values written earlier are decrypted with a different IV than the
                // one they were encrypted with.
                encryptedIV = mEncryptManager.encryptKeyStore(context, EncryptManager.getIV_Alias(), IV_for_encrypt);
                String base64String = Base64.encodeToString(encryptedIV, Base64.DEFAULT);
                setPrefString(IV, base64String);
            }
        }
        return mIV;
    }

    /**
     * Reads from the separate push file and returns 0 when nothing has been saved.
     */
    public static int loadPushNotificationID(Context context) {
        // prefsが分かれています
        SharedPreferences pref = context.getSharedPreferences(PUSH_ID_FILE, Context.MODE_PRIVATE);
        return pref.getInt(KEY_LAST_NOTIFICATION_ID, 0);
    }

    public static void savePushNotificationID(Context context, int messageID) {
        // prefsが分かれています
        SharedPreferences pref = context.getSharedPreferences(PUSH_ID_FILE, Context.MODE_PRIVATE);
        // apply() writes asynchronously, unlike the commit() calls used by the instance setters.
        pref.edit().putInt(KEY_LAST_NOTIFICATION_ID, messageID).apply();
    }

    /**
     * A read, increment and write. The synchronized lock is per instance, so it orders calls only
     * on the same EmtgRepository. For example, a stored 0 becomes 1.
     */
    public synchronized void addFragmentBackReqCnt(String fragmentSimpleName) {
        int currentBackRequestCount = getPrefInt(KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX + fragmentSimpleName, 0);
        currentBackRequestCount++;
        setPrefInt(KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX + fragmentSimpleName, currentBackRequestCount);
    }
    // カスタムスキームをクリアする。
    public void clearCustomScheme() {
        setPrefString(KEY_CUSTOM_SCHEME, "");
    }

    public void clearFcmDeviceToken() {
        // An empty value is stored as plain "" without encryption, and getEncryptPrefString
        // returns "" for it rather than the default.
        setEncryptPrefString(KEY_FCM_TOKEN, "");
    }

    /** [暗号化のための行い]データベース暗号化に必要なキーを取り出す関数*/
    public byte[] getDBKey(Context context) {
        byte[] resultKey;
        String keyPref = mPref.getString(DB_KEY, "");
        if (TextUtils.isEmpty(keyPref)) {
            // Prefにキー類が入っていなければ作成し、暗号化してPrefに保存する
            resultKey = new byte[64];
            new SecureRandom().nextBytes(resultKey); // 安全な乱数の作成
            byte[] encryptKey = mEncryptManager.encryptKeyStore(context, EncryptManager.getDefaultAlias(), resultKey);
            String keyForPref = Base64.encodeToString(encryptKey, Base64.DEFAULT);
            setPrefString(DB_KEY, keyForPref);
        } else {
            // Prefにキー類が入っていたら、decodeして復号したものを共通鍵とする。
            // securityExceptionが返ってきたら、復号できなかったという意味なので「カードを引き直し」する
            byte[] decodeDBKey = Base64.decode(keyPref, Base64.DEFAULT);
            try {
                byte[] decryptKey = mEncryptManager.decryptKeyStore(context, EncryptManager.getDefaultAlias(), decodeDBKey);
                resultKey = decryptKey;
            } catch (Exception e) {
                String message = e.toString();
                resultKey = new byte[64];
                new SecureRandom().nextBytes(resultKey); // 安全な乱数の作成
                byte[] encryptKey = mEncryptManager.encryptKeyStore(context, EncryptManager.getDefaultAlias(), resultKey);
                String keyForPref = Base64.encodeToString(encryptKey, Base64.DEFAULT);
                setPrefString(DB_KEY, keyForPref);
            }
        }
        return resultKey;
    }

    /**
     * A missing key returns defalutValue. An empty stored string returns "". Failed decoding or
     * decryption returns defalutValue. For example, loadFcmDeviceToken gives "" in all three
     * cases, because its default is "".
     */
    public String getEncryptPrefString(String key, String defalutValue) {
        if (!mPref.contains(key)) {
            return defalutValue;
        }
        String encryptedValue = mPref.getString(key, "");
        if (TextUtils.isEmpty(encryptedValue))return "";
        byte[] decodeData = Base64.decode(encryptedValue, Base64.DEFAULT);

        String resultData = defalutValue;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(mEncryptDatabaseKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // getIV throws IllegalStateException if no instance has initialized the IV. The
            // exception is caught below, and defalutValue is returned.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(getIV()));
            resultData = new String(cipher.doFinal(decodeData), "UTF-8");
        } catch (Exception e) {
            String message = e.toString();
        }
        return resultData;
    }

    // 自動再生設定取得
    public String getMovieAutoPlaySettings(String defaultStr) {
        // Reads from the settings file, not mPref, so setPrefString never affects this value.
        return mPrefWithSettings.getString(KEY_MOVIE_AUTO_PLAY_SETTINGS, defaultStr);
    }

    public boolean getPrefFlag(String key, boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    public int getPrefInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public long getPrefLong(String key, long defaultValue) {
        return mPref.getLong(key, defaultValue);
    }

    public String getPrefString(String key, String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    public boolean isCoachViewDisplayFlag() {
        // Defaults to true, so the coach view counts as shown until setCoachViewHideFlag stores
        // false.
        return getPrefFlag(KEY_COACH_VIEW_SHOWN, DEFAULT_COACH_VIEW_SHOWN_VALUE);
    }

    public boolean isFirstLaunch() {
        // true until setFirstLaunch stores false.
        return getPrefFlag(KEY_FIRST_LAUNCH, DEFAULT_FIRST_LAUNCH_VALUE);
    }

    public boolean isUpdatedMovieAutoPlaySetting() {
        return getPrefFlag(KEY_UPDATED_MOVIE_AUTO_PLAY, DEFAULT_UPDATED_MOVIE_AUTO_PLAY_VALUE);
    }

    // カスタムスキームを取得
    public String loadCustomScheme() {
        return getPrefString(KEY_CUSTOM_SCHEME, DEFAULT_CUSTOM_SCHEME_VALUE);
    }

    public String loadFcmDeviceToken() {
        // The token is stored encrypted, so it must be read through getEncryptPrefString, not
        // getPrefString.
        return getEncryptPrefString(KEY_FCM_TOKEN, DEFAULT_KEY_FCM_TOKEN_VALUE);
    }

    public Long loadImageCacheSignature() {
        return getPrefLong(KEY_IMAGE_CACHE_SIGNATURE, 0L);
    }

    public boolean loadPushNotificationIncoming() {
        return getPrefFlag(KEY_PUSH_NOTIFICATION_INCOMING, false);
    }

    public String loadUUID() {
        return getPrefString(KEY_UUID, DEFAULT_KEY_UUID_VALUE);
    }

    /**
     * Returns the pending count and resets it to 0. For example, a stored 2 returns 2 and leaves
     * 0. The write is skipped when the count is already 0 or below.
     */
    public synchronized int popFragmentBackReqCnt(String fragmentSimpleName) {
        int backRequestCount = getPrefInt(KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX + fragmentSimpleName, KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT);
        if (backRequestCount > 0) {
            setPrefInt(KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX + fragmentSimpleName, KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT);
        }
        return backRequestCount;
    }

    public void savePushNotificationIncoming(boolean isIncoming) {
        setPrefFlag(KEY_PUSH_NOTIFICATION_INCOMING, isIncoming);
    }

    public void setAppId() {
        ApiSettings settings = ApiSettings.instance;
        // Stored encrypted under "X-APP-ID", so it is readable only through getEncryptPrefString.
        setEncryptPrefString("X-APP-ID", "156");
    }

    public void setCoachViewHideFlag() {
        setPrefFlag(KEY_COACH_VIEW_SHOWN, false);
    }

    /**
     * A null or empty value is stored raw. SharedPreferences treats a null putString as a removal,
     * after which reads return the default. If encryption throws, nothing is written and the
     * previous value stays.
     */
    @SuppressLint("CommitPrefEdits")
    public void setEncryptPrefString(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            setPrefString(key, value);
            return;
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(mEncryptDatabaseKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(getIV()));
            // This uses the platform default charset, which is UTF-8 on Android, so it matches the
            // UTF-8 decode in getEncryptPrefString.
            byte[] encryptBytes = cipher.doFinal(value.getBytes());
            String encodeResultString = Base64.encodeToString(encryptBytes, Base64.DEFAULT);
            setPrefString(key, encodeResultString);
        } catch (Exception e) {
            String message = e.toString();
        }
    }

    public void setFirstLaunch() {
        setPrefFlag(KEY_FIRST_LAUNCH, false);
    }

    public void setMovieAutoPlaySettings(String value) {
        SharedPreferences.Editor editor = mPrefWithSettings.edit();
        editor.putString(KEY_MOVIE_AUTO_PLAY_SETTINGS, value);
        // commit() writes synchronously, on the calling thread.
        editor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void setPrefFlag(String key, boolean value) {
        // Every setPref method commits synchronously, so the value has been written when the
        // method returns.
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void setPrefInt(String key, int value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void setPrefLong(String key, long value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void setPrefString(String key, String value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void setUpdatedMovieAutoPlaySetting() {
        setPrefFlag(KEY_UPDATED_MOVIE_AUTO_PLAY, true);
    }


    /**
     * カスタムスキーム（Push通知用）を保存する。
     *
     * @param value カスタムスキームの内容。
     */
    public void storeCustomScheme(String value) {
        setPrefString(KEY_CUSTOM_SCHEME, value);
    }

    public void storeFcmDeviceToken(String token) {
        setEncryptPrefString(KEY_FCM_TOKEN, token);
    }

    public void storeImageCacheSignature(Long signature) {
        setPrefLong(KEY_IMAGE_CACHE_SIGNATURE, signature);
    }

    public void storeUUID(String uuid) {
        setPrefString(KEY_UUID, uuid);
    }


    // 自動再生設定
    public enum eMovieAutoPlayType {
        /**
         * The type ints are 0, 1 and 2. Each type's string resource is also the value that
         * getMatchingType compares against.
         */
        AUTO_PLAY(0, R.string.emtg_settings_movie_auto_play_entries_auto_play),
        WIFI_ONLY(1, R.string.emtg_settings_movie_auto_play_entries_wifi_only),
        NOT_PLAY(2, R.string.emtg_settings_movie_auto_play_entries_no_auto_play);

        int type;
        int resourcesId;

        eMovieAutoPlayType(int type, int resourcesId) {
            this.type = type;
            this.resourcesId = resourcesId;
        }

        /**
         * Compares the localized resource strings, so a stored value written under another locale
         * may not match. No match, including a null typeStr, gives WIFI_ONLY.
         */
        public static eMovieAutoPlayType getMatchingType(Context context, String typeStr) {
            for (eMovieAutoPlayType target : eMovieAutoPlayType.values()) {
                String stateStr = eMovieAutoPlayType.getMovieAutoPlayStateString(context, target);
                if (stateStr.equals(typeStr)) {
                    return target;
                }
            }
            return eMovieAutoPlayType.WIFI_ONLY;
        }

        /**
         * The default is WIFI_ONLY's string, the same fallback used by getMatchingType and
         * getType.
         */
        public static String getMovieAutoPlayDefaultString(Context context) {
            int id = eMovieAutoPlayType.getResourcesId(eMovieAutoPlayType.WIFI_ONLY);
            return context.getResources().getString(id);
        }

        public static String getMovieAutoPlayStateString(Context context, eMovieAutoPlayType eMA_Type) {
            int id = eMovieAutoPlayType.getResourcesId(eMA_Type);
            return context.getResources().getString(id);
        }

        /**
         * A null type matches nothing and falls back to WIFI_ONLY's resource id.
         */
        public static int getResourcesId(eMovieAutoPlayType type) {
            for (eMovieAutoPlayType target : eMovieAutoPlayType.values()) {
                if (target == type) {
                    return target.resourcesId;
                }
            }
            return eMovieAutoPlayType.WIFI_ONLY.resourcesId;
        }


        /**
         * Looks up the type by its int, for example 2 gives NOT_PLAY. An unknown value such as 5
         * gives WIFI_ONLY.
         */
        public static eMovieAutoPlayType getType(int type) {
            for (eMovieAutoPlayType target : eMovieAutoPlayType.values()) {
                if (target.type == type) {
                    return target;
                }
            }
            return eMovieAutoPlayType.WIFI_ONLY;
        }

        /**
         * Returns 3, the number of declared constants.
         */
        public static int size() {
            return eMovieAutoPlayType.values().length;
        }
    }

    /**
     * These are compile-time constants, so using them above their declarations is valid.
     */
    private static final String KEY_MOVIE_AUTO_PLAY_SETTINGS = "movie_auto_play";

    private static final String DEFAULT_CUSTOM_SCHEME_VALUE = "";
    private static final String DEFAULT_KEY_FCM_TOKEN_VALUE = "";
    private static final String DEFAULT_KEY_UUID_VALUE = "";
    private static final boolean DEFAULT_COACH_VIEW_SHOWN_VALUE = true;
    private static final boolean DEFAULT_FIRST_LAUNCH_VALUE = true;
    private static final boolean DEFAULT_UPDATED_MOVIE_AUTO_PLAY_VALUE = false;

    private static final String KEY_UPDATED_MOVIE_AUTO_PLAY = "updated_movie_auto_play";
    /**
     * Despite the KEY_ name, this is a value. It serves as both the default count and the reset
     * value in popFragmentBackReqCnt.
     */
    private static final int KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT = 0;
}
