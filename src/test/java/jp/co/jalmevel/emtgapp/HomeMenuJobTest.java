package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.deeplink.ContainerFragment;
import app.deeplink.TabPagerFragment;
import app.home.HomeFragment;
import app.menu.MenuFragment;
import app.menu.SettingsFragment;
import app.ticket.web.WebPageFragment;
import host.AppHost;
import host.StubServer;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import listeners.ActivityCallback;

/**
 * The HOME tab (menu grid, notices, fixed links, settings), the MENU pager and its top page, and
 * links (whitelist, in-app page, outside, tel, mail, pdf), through the app from its start with the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuJobTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** A returning user (walkthrough and coach marks seen before) starts the app. */
    static MainActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("prefs", 0).edit()
                .putBoolean("first_launch", false).putBoolean("coach_view_shown", false).commit();
        MainActivity a = (MainActivity) AppHost.launch(null).get();
        until(() -> find(a.getWindow().getDecorView(), "NEWS") != null);
        return a;
    }

    /** Lets the app run (its requests to the stand-in server) until the condition holds, at most 15 s. */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            AppHost.settle(200);
        }
    }

    static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text (inside root), as the user does. */
    static void tap(View root, String text) throws Exception {
        View v = find(root, text);
        assertNotNull("no view shows " + text + " in " + AppHost.texts(root), v);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing clickable at " + text, v);
        v.performClick();
        AppHost.settle(1500);
    }

    static List<String> texts(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView());
    }

    static MenuFragment menu(MainActivity a) {
        return (MenuFragment) a.homeTab.content;
    }

    static Fragment top(MainActivity a) {
        return a.homeTab.getCurrentFragment();
    }

    @Test
    public void a4_homeGridShowsTheServedMenuAndATapOpensItsPage() throws Exception {
        MainActivity a = start();
        assertEquals(ActivityCallback.Tab.HOME, a.currentTab);
        // the served menu: NEWS, LIVE and GOODS in the main grid, MOVIE and STAFF BLOG (members,
        // with thumbnails) in the movie grid, then the fixed rows
        assertTrue(texts(a).toString(), texts(a).containsAll(Arrays.asList("NOTICE", "NEWS", "LIVE", "GOODS",
                "MOVIE", "STAFF BLOG", "Barcode reader", "Movie auto-play", "Privacy policy", "Help")));

        tap(a.getWindow().getDecorView(), "LIVE");

        // the MENU tab, created by this first visit, opens on its LIVE page with the served shows
        assertEquals(ActivityCallback.Tab.MENU, a.currentTab);
        TabPagerFragment pager = (TabPagerFragment) a.menuTab.content;
        assertEquals(TabPagerFragment.Tab.LIVE, pager.tabs.get(pager.binding.viewPager.getCurrentItem()));
        until(() -> texts(a).contains("Live 1"));
        assertTrue(texts(a).toString(), texts(a).contains("Live 1"));
    }

    @Test
    public void a4_noticeButtonClearsTheBadgeAndOpensTheNoticePage() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit()
                .putBoolean("push_notification_incoming", true).commit();
        MainActivity a = start();
        assertTrue(menu(a).noticeBinding.view.isSelected());

        tap(a.getWindow().getDecorView(), "NOTICE");

        assertFalse(menu(a).noticeBinding.view.isSelected());
        assertFalse(new EmtgRepository(a).loadPushNotificationIncoming());
        WebPageFragment page = (WebPageFragment) top(a);
        assertEquals("https://sp.fanclub.example/notice", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void a4_settingsScreenChangesTheAutoPlayChoiceAndItIsKept() throws Exception {
        MainActivity a = start();
        tap(a.getWindow().getDecorView(), "Movie auto-play");
        SettingsFragment settings = (SettingsFragment) top(a);
        assertTrue(AppHost.texts(settings.getView()).contains("Wi-Fi only"));

        // the choice list, and the user picks "Always"
        tap(settings.getView(), "Movie auto-play");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        int always = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Always".contentEquals((CharSequence) list.getAdapter().getItem(i))) {
                always = i;
            }
        }
        list.performItemClick(null, always, always);
        AppHost.settle(500);

        assertEquals(EmtgRepository.eMovieAutoPlayType.AUTO_PLAY, EmtgRepository.eMovieAutoPlayType.getMatchingType(a,
                new EmtgRepository(a).getMovieAutoPlaySettings("")));
        // kept: the settings screen opened again shows the stored choice
        a.onBackPressed();
        AppHost.settle(1000);
        tap(menu(a).getView(), "Movie auto-play");
        assertTrue(AppHost.texts(top(a).getView()).toString(), AppHost.texts(top(a).getView()).contains("Always"));
    }

    @Test
    public void a5_menuPagerShowsTheServedPagesAndTheTopPageWithBannersAndCards() throws Exception {
        MainActivity a = start();
        tap(a.getWindow().getDecorView(), "NEWS");
        TabPagerFragment pager = (TabPagerFragment) a.menuTab.content;
        // the pages of the served menu's home entries, in home order
        assertEquals(Arrays.asList(TabPagerFragment.Tab.NEWS, TabPagerFragment.Tab.HOME, TabPagerFragment.Tab.LIVE,
                TabPagerFragment.Tab.MOVIE, TabPagerFragment.Tab.STAFF_BLOG), pager.tabs);

        // the title bar's next title goes to the top page
        pager.binding.titleBar.layout4.performClick();
        until(() -> texts(a).contains("Members' photo diary"));
        assertEquals(TabPagerFragment.Tab.HOME, pager.tabs.get(pager.binding.viewPager.getCurrentItem()));
        List<String> texts = texts(a);
        // schedule and news cards and the FC list from the served top list
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "Arena tour: Tokyo", "Music show appearance", "Year-end message", "Members' photo diary")));
        // the banner pagers: area 2 on top, the videos of area 6 below
        HomeFragment home = (HomeFragment) ((ContainerFragment) pager.fragments.get(pager.binding.viewPager.getCurrentItem())).content;
        assertEquals(2, home.bannerPages.getCount());
        assertEquals("Fan meeting tickets on sale", home.bannerPages.items.get(0).title);
        assertEquals(1, home.bannerAdapter.getCount());
    }

    @Test
    public void a5_backOnAPagesArticleClosesItAndShowsTheListAgain() throws Exception {
        MainActivity a = start();
        tap(a.getWindow().getDecorView(), "NEWS");
        until(() -> texts(a).contains("News article 1"));
        tap(a.getWindow().getDecorView(), "News article 1");
        TabPagerFragment pager = (TabPagerFragment) a.menuTab.content;
        ContainerFragment<?> page = (ContainerFragment<?>) pager.fragments.get(pager.currentPosition);
        assertTrue(page.getCurrentFragment() instanceof WebPageFragment);

        a.onBackPressed();
        AppHost.settle(1000);

        assertFalse("back closed the article, not the app", a.isFinishing());
        assertEquals(page.content, page.getCurrentFragment());
        assertTrue(texts(a).toString(), texts(a).contains("News article 1"));
    }

    @Test
    public void a11_linksOpenInAppOrOutsideAsTheWhitelistSays() throws Exception {
        MainActivity a = start();
        Application app = RuntimeEnvironment.getApplication();
        MenuFragment menu = menu(a);

        // a fixed row's page is on the whitelist: it opens in the app with the session headers
        tap(a.getWindow().getDecorView(), "Privacy policy");
        assertNull(shadowOf(app).getNextStartedActivity());
        WebPageFragment page = (WebPageFragment) top(a);
        assertEquals("https://sp.fanclub.example/feature/privacy", shadowOf(page.webView).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(page.webView).getLastAdditionalHttpHeaders();
        assertTrue(String.valueOf(headers), headers.containsKey("X_SMARTPHONE_AID") && headers.containsKey("X_SMARTPHONE_UID"));

        // a page off the whitelist opens in the browser
        menu.handleUrl("https://elsewhere.example/page", null);
        AppHost.settle(500);
        Intent out = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://elsewhere.example/page", out.getDataString());

        // the app's own scheme opens the page after it in the app
        menu.handleUrl("net.artist.sp://https://sp.fanclub.example/feature/terms", null);
        AppHost.settle(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
        page = (WebPageFragment) top(a);
        assertEquals("https://sp.fanclub.example/feature/terms", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void a11_webPageLinksGoToMailPdfPhoneOrTheBrowser() throws Exception {
        MainActivity a = start();
        Application app = RuntimeEnvironment.getApplication();
        tap(a.getWindow().getDecorView(), "Help");
        WebPageFragment page = (WebPageFragment) top(a);
        WebView view = page.webView;
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        shadowOf(app).clearNextStartedActivities();

        // a whitelisted page loads in the same view
        assertFalse(client.shouldOverrideUrlLoading(view, "https://sp.fanclub.example/faq/2"));
        assertNull(shadowOf(app).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:info@fanclub.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).getNextStartedActivity().getAction());

        assertTrue(client.shouldOverrideUrlLoading(view, "https://sp.fanclub.example/files/guide.pdf"));
        Intent pdf = shadowOf(app).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());

        assertTrue(client.shouldOverrideUrlLoading(view, "https://elsewhere.example/"));
        assertEquals("https://elsewhere.example/", shadowOf(app).getNextStartedActivity().getDataString());

        // a phone number asks to confirm the call once the permission is there
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:0312345678"));
        AppHost.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("0312345678"));
    }
}
