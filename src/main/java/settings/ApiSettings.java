package settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import app.viewmodel.MenuViewModel;

/**
 * Settings and identity shared by the API calls and web pages: the device UID/AID, the user agent,
 * the whitelist and the menu read at start-up.
 */
public final class ApiSettings {

    public static final ApiSettings instance = new ApiSettings();
    public static final ApiSettings INSTANCE = instance;

    /** app id sent with every request */
    public String appId = "156";
    public String uid = "";
    public String aid = "";
    public String deviceId = "";
    public String userAgent = "";

    /** whitelist of hosts opened inside the app */
    public ArrayList whiteList = null;
    /** true when the whitelist came from the server */
    public boolean containTypes1Or7 = false;

    public MenuViewModel menuViewModel = null;
    public boolean menuViewModelLoaded = false;
    public MenuViewModel versionViewModel = null;
    public boolean networkFlag = false;
    public boolean loggedIn = false;

    private ApiSettings() {
    }

    /** true once a UID has been set for this device */
    public static boolean isUidAcquired() {
        return instance.uid != null && !instance.uid.isEmpty();
    }

    /** sets the UID derived from the given device id or random seed */
    public static void generateUid(String seed) {
        instance.uid = md5(seed);
    }

    /** makes a new AID for the current UID, keeps it and returns it */
    public static String createAid() {
        instance.aid = md5(instance.uid + System.currentTimeMillis());
        return instance.aid;
    }

    public static String getAid() {
        return instance.aid;
    }

    public static String getDeviceId() {
        return instance.deviceId;
    }

    /** a session exists once the UID is known */
    public static boolean isSessionValid() {
        return isUidAcquired();
    }

    /** the link with surrounding blanks removed and its scheme in lower case */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        return android.net.Uri.parse(url.trim()).normalizeScheme().toString();
    }

    /** text the app appends to the WebView user agent */
    public static String getUserAgentSuffix() {
        return " fanclubapp/4.8.0";
    }

    /**
     * A URL as the value of an analytics event parameter: Firebase keeps at most 100 characters of
     * a parameter value, so a longer URL is cut there; null gives an empty value.
     */
    public static String toContentParam(String url) {
        if (url == null) {
            return "";
        }
        return url.length() > 100 ? url.substring(0, 100) : url;
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
