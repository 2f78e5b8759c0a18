package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

import app.deeplink.ContainerFragment;
import app.deeplink.DeepLinkFragment;
import app.scheme.CustomSchemeRegistry;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import listeners.ActivityCallback;
import jp.co.jalmevel.emtgapp.R;
import settings.ApiSettings;
import timber.log.Timber;

/**
 * The app's session state and link handling: where a link goes (in the app or outside) and the
 * shop link that the SHOP tab opens next.
 */
public final class AppSession {
    /** 1 while a launch restores its saved state; 3 once the state has been saved */
    public static int sessionState;

    /** the last shop link: its screen name, ids and URL */
    public static String name;
    public static String productId;
    public static String categoryId;
    public static String url;
    /** the shop screen's arguments for the next time the SHOP tab shows */
    public static Bundle pendingTabArguments;

    public static String selectedTab;
    public static String pendingUrl;
    public static String pendingScreen;

    /** the push that opened the app, and its link */
    public static String pendingPushId;
    public static String pushLink;

    private AppSession() {
    }

    /** the index of the app's own scheme the URL starts with, or -1 */
    public static int getSchemeIndex(String url) {
        if (url == null) {
            return -1;
        }
        for (int i = 0; i < CustomSchemeRegistry.schemes.size(); i++) {
            if (url.startsWith(CustomSchemeRegistry.schemes.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 0: opened outside the app; 1: the app's own scheme with a URL after it; 2: the app's own
     * scheme only; 3: a web page.
     */
    public static int getSchemeType(String url) {
        int index = getSchemeIndex(url);
        if (index != -1) {
            return url.length() > CustomSchemeRegistry.schemes.get(index).length() ? 1 : 2;
        }
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return 3;
        }
        return 0;
    }

    /**
     * The kind of a link a web page opens: 0 a ticket SDK page, 1 a shop screen (ecmodule://),
     * 2 a shop web page, 4 the page's close link, 5 the AR deep link (these five are handled in
     * the app); 9 the AR entry page (opened in its own tab); 3 any other web page; -1 anything
     * else.
     */
    public static int getUrlType(String url) {
        if (url == null) {
            return -1;
        }
        if (url.startsWith("myapp://") && url.contains("ticketsdk/")) {
            return 0;
        }
        if (url.startsWith("ecmodule://")) {
            return 1;
        }
        if (url.contains("shop.fanclub.example/")) {
            return 2;
        }
        if (url.startsWith("http://artistappwebviewclose/")) {
            return 4;
        }
        if (url.startsWith("net.artist.sp://showARSDKPage")) {
            return 5;
        }
        if (url.startsWith("https://sp.fanclub.example/feature/fan_ar2")) {
            return 9;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return 3;
        }
        return -1;
    }

    /**
     * Opens a link from a push or another app once the main screen is up. A ticket SDK link is
     * kept for the TICKET tab (read once by TicketWebFragment) and that tab is selected; any other
     * link goes through the link routing of the current tab's screen.
     */
    public static void openScheme(MainActivity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (getUrlType(url) == 0) {
            activity.getSharedPreferences("Ticket", Context.MODE_PRIVATE).edit().putString("ticket_scheme_url", url).apply();
            MainActivity.pendingTicketFlow = url;
            activity.selectTab(ActivityCallback.Tab.TICKET, true);
            return;
        }
        ContainerFragment tab = activity.getTabFragment(activity.currentTab);
        // a tab selected just now (the start's first tab) makes its page when its adding runs
        activity.getSupportFragmentManager().executePendingTransactions();
        if (tab != null && tab.content instanceof DeepLinkFragment) {
            ((DeepLinkFragment) tab.content).handleUrl(url, null);
        }
    }

    /** starts the intent; false when no app handles it */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "no activity for %s", intent);
            return false;
        }
    }

    /** opens the URL with the app that handles it (the browser for web pages) */
    public static boolean openInBrowser(Context context, Uri uri) {
        return startActivitySafely(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static boolean openInBrowser(Context context, String url) {
        return openInBrowser(context, Uri.parse(url));
    }

    /** hands a link to the app's main screen, which opens it (and the AR page when showAr) */
    public static void openDeepLink(Context context, String url, boolean showAr) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("fanapp_custom_scheme", url);
        intent.putExtra("fanapp_show_ar", showAr);
        startActivitySafely(context, intent);
    }

    /** the system's settings page of the app */
    public static void openAppSettings(Activity activity, String packageName) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)));
    }

    /** the built-in whitelist of the hosts that open inside the app */
    @SuppressWarnings("unchecked")
    public static void loadConfig(Context context) {
        ArrayList list = new ArrayList();
        TypedArray ta = context.getResources().obtainTypedArray(R.array.entries_browse_white_list);
        for (int i = 0; i < ta.length(); i++) {
            list.add(ta.getString(i));
        }
        ta.recycle();
        ApiSettings.instance.whiteList = list;
    }
}
