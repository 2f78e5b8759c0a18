package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.ContainerFragment;
import app.menu.MenuFragment;
import host.AppHost;
import host.DeviceKeyStore;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import listeners.ActivityCallback;
import settings.ApiSettings;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import host.StubServer;
import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * Subscription purchase from a web page (verified by the server), push and the QR scanner, from
 * the app's start with the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingPushJobTest {
    /**
     * Asks to subscribe to the test store's product; after a paid purchase the app is expected to
     * go to url_after_registerd, the welcome page. The restore test swaps subscribe=1 for
     * restore=1 and keeps the rest.
     */
    static final String SUBSCRIBE = "https://sp.fanclub.example/member/join?product_id=" + PaidTestStore.PRODUCT
            + "&subscribe=1&url_after_registerd=https://sp.fanclub.example/member/welcome";

    static StubServer server;

    /** before Robolectric creates the Application, which reads the base-URL settings */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** the app's start, through the splash */
    static Activity start() throws Exception {
        Activity activity = AppHost.launch(null).get();
        AppHost.settle(3000);
        return activity;
    }

    /** the page on screen goes to the URL: its web client decides first, as a WebView does */
    static void page(Activity activity, String url) throws Exception {
        WebView view = topWebView(activity);
        assertNotNull("no web page on screen", view);
        // Uses the client's String overload; true means the client took the URL itself, so loadUrl
        // is skipped.
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) {
            view.loadUrl(url);
        }
        // Two seconds of settling let the purchase or redirect finish before the caller asserts.
        AppHost.settle(2000);
    }

    static WebView topWebView(Activity activity) {
        List<WebView> out = new ArrayList<>();
        webViews(activity.getWindow().getDecorView(), out);
        // Views are collected parent first and children in order, so the last is the deepest shown
        // one in the last branch, taken as the page on top. With two shown web views in sibling
        // containers, the second sibling's is returned.
        return out.isEmpty() ? null : out.get(out.size() - 1);
    }

    static void webViews(View v, List<WebView> out) {
        // A hidden view drops its whole subtree, so web views behind a covering screen are not
        // counted.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof WebView) {
            out.add((WebView) v);
        }
        // The instanceof check in the loop condition makes the loop run zero times for a view that
        // is not a group.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            webViews(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.isShowing());
        // String.valueOf turns a missing message into "null", so the equality assertion fails with
        // a readable value instead of throwing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void aPurchaseTheStoreRefusesEndsUnpaid() throws Exception {
        // the first launch's walkthrough is a web page of the app; its page asks to subscribe
        Activity activity = start();
        page(activity, SUBSCRIBE);

        // Without the PaidTestStore shadow the store refuses the purchase; confirming the error
        // returns to the walkthrough page.
        assertEquals(activity.getString(R.string.pbl_error_common), dialogText());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(500);
        assertEquals("https://sp.fanapp.example/feature/walkthrough", topWebView(activity).getUrl());
    }

    @Test
    @Config(shadows = PaidTestStore.class)
    public void aPaidPurchaseCountsWhenTheServerVerifiesItWithStatus1() throws Exception {
        // Only the token differs from the expired case below, and that token alone decides whether
        // the test expects the completed message or the server's own refusal.
        PaidTestStore.token = "test-store-token-verified";
        Activity activity = start();
        page(activity, SUBSCRIBE);

        assertEquals(activity.getString(R.string.proMemberCompletedMessage), dialogText());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(1000);
        assertEquals("https://sp.fanclub.example/member/welcome", topWebView(activity).getUrl());
    }

    @Test
    @Config(shadows = PaidTestStore.class)
    public void aPaidPurchaseTheServerAnswersWithAnotherStatusFails() throws Exception {
        PaidTestStore.token = "test-store-token-expired";
        Activity activity = start();
        page(activity, SUBSCRIBE);

        // the server's own message is shown
        assertEquals("この購入情報は有効期限が切れています。", dialogText());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(500);
        assertEquals("https://sp.fanapp.example/feature/walkthrough", topWebView(activity).getUrl());
    }

    @Test
    @Config(shadows = PaidTestStore.class)
    public void aStoreWithoutSubscriptionsEndsThePurchaseUnpaid() throws Exception {
        PaidTestStore.token = "test-store-token-verified";
        // The flag is static and outlives this test, so the finally puts subscriptions back for
        // the tests that follow in the same process.
        PaidTestStore.subscriptions = false;
        try {
            Activity activity = start();
            page(activity, SUBSCRIBE);

            assertEquals(activity.getString(R.string.pbl_error_not_supported), dialogText());
        } finally {
            PaidTestStore.subscriptions = true;
        }
    }

    @Test
    @Config(shadows = PaidTestStore.class)
    public void aRestoreOfAPaidSubscriptionIsVerifiedByTheServer() throws Exception {
        PaidTestStore.token = "test-store-token-verified";
        Activity activity = start();
        // A restore with this token is expected to end in the same completed message as a
        // purchase.
        page(activity, SUBSCRIBE.replace("subscribe=1", "restore=1"));

        assertEquals(activity.getString(R.string.proMemberCompletedMessage), dialogText());
    }

    /** a later start (the walkthrough was seen) */
    static Activity laterStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DeviceKeyStore.install();
        // Both steps come before start(), so the launch is already a later one and skips the
        // walkthrough.
        new EmtgRepository(app).setFirstLaunch();
        return start();
    }

    @Test
    public void aPushWithALinkShowsANotificationThatOpensTheLinkAfterTheSplash() throws Exception {
        Activity activity = laterStart();
        // One push with a link should give exactly one notification on the app-named channel, with
        // the link as its text.
        AppHost.step(activity, "push:https://sp.fanclub.example/feature/event");
        List<Notification> shown = AppHost.notifications(activity);
        assertEquals(1, shown.size());
        assertEquals(activity.getString(R.string.app_name), shown.get(0).getChannelId());
        assertEquals("https://sp.fanclub.example/feature/event", String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

        // tapped: PushActivity hands the link to the main screen, which starts with the splash
        Activity main = AppHost.step(activity, "notification");
        assertTrue(main instanceof MainActivity);
        AppHost.settle(3000);
        // The link opens only after the three-second settle, once the splash has handed over.
        assertEquals("https://sp.fanclub.example/feature/event", topWebView(main).getUrl());
    }

    static MenuFragment home(Activity activity) throws Exception {
        ((MainActivity) activity).selectTab(ActivityCallback.Tab.HOME, true);
        AppHost.settle(500);
        ContainerFragment tab = ((MainActivity) activity).homeTab;
        assertNotNull("no HOME tab", tab);
        // The cast fails the test if the HOME tab holds another kind of content.
        return (MenuFragment) tab.content;
    }

    /** opens the scanner as the HOME tab's barcode reader row does, with the camera allowed */
    static void openScanner(Activity activity) throws Exception {
        // The camera is granted first, so opening the scanner meets no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // Calls the menu listener with the reader row's id, as the row's click would.
        home(activity).menuListener.onSettingsItemClick(201);
        AppHost.settle(1000);
    }

    @Test
    public void aScannedUrlOutsideTheWhitelistOpensOutsideTheApp() throws Exception {
        Activity activity = laterStart();
        openScanner(activity);
        // Clears what the start already launched, so the next started activity can only come from
        // the scan.
        shadowOf(activity).clearNextStartedActivities();

        AppHost.step(activity, "scan:https://www.example.org/event");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // A URL outside the whitelist leaves the app as an ACTION_VIEW intent carrying the same
        // URL.
        assertEquals("https://www.example.org/event", started.getDataString());
    }

    @Test
    public void aScannedUrlOfTheAppOpensItsPage() throws Exception {
        Activity activity = laterStart();
        openScanner(activity);

        AppHost.step(activity, "scan:https://sp.fanclub.example/feature/event");
        assertEquals("https://sp.fanclub.example/feature/event", topWebView(activity).getUrl());
    }

    @Test
    public void aScannedLinkInTheAppsSchemeOpensItsPageWithItsQueryWhole() throws Exception {
        Activity activity = laterStart();
        openScanner(activity);

        AppHost.step(activity, "scan:net.artist.sp://https://sp.fanclub.example/feature/event?back=net.artist.sp://home");
        // The app's scheme prefix is removed, while the query, which itself contains the scheme,
        // is kept whole.
        assertEquals("https://sp.fanclub.example/feature/event?back=net.artist.sp://home", topWebView(activity).getUrl());
    }

    @Test
    @Config(shadows = RecordedAnalytics.class)
    public void theArPageJumpsIntoTheArLibraryWithTheUsersIds() throws Exception {
        // The controller is kept so the test can deliver the intent to the running activity and
        // pause and resume it.
        ActivityController<? extends Activity> app = AppHost.launch(null);
        AppHost.settle(3000);
        Activity activity = app.get();
        // a web page's AR link hands the AR entry to the main screen
        page(activity, "net.artist.sp://showARSDKPage");
        Intent toMain = shadowOf(activity).getNextStartedActivity();
        assertTrue(toMain.getBooleanExtra("fanapp_show_ar", false));
        // The hand-off intent goes to the same activity between pause and resume, and the AR page
        // is expected to open from it.
        app.pause().newIntent(toMain).resume();
        AppHost.settle(1000);
        assertEquals("https://sp.fanclub.example/feature/fan_ar2", topWebView(activity).getUrl());
        // the app coming back to the front keeps the AR page it opened
        ContainerFragment<?> arPage = ((MainActivity) activity).arTab;
        app.pause().resume();
        AppHost.settle(1000);
        assertSame(arPage, ((MainActivity) activity).arTab);
        // RecordedAnalytics is the shadow this test installs, and its events list records what the
        // app logged.
        assertTrue(RecordedAnalytics.events.toString(), RecordedAnalytics.events.contains("select_content ar_pageview"));

        page(activity, "fanclubbrowsingutil://showARSDK");
        Intent ar = shadowOf(activity).getNextStartedActivity();
        assertEquals(ARViewActivity.class.getName(), ar.getComponent().getClassName());
        // The AR screen's data URI carries status=product and the uid from ApiSettings.
        assertEquals("product", ar.getData().getQueryParameter("status"));
        assertEquals(ApiSettings.instance.uid, ar.getData().getQueryParameter("uid"));
    }
}
