package jp.soltara.tixpluslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.common.PreferenceStore;
import app.ticket.web.TicketMenuFragment;
import app.ticket.web.WebPageFragment;
import host.AppHost;
import host.StubServer;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.soltara.tixpluslib.helper.OIDCRedirectHandlerActivity;
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment;
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment;
import listeners.ActivityCallback;
import settings.ApiSettings;

/**
 * The ticket library from the app's TICKET tab, with the stand-in ticket server
 * (stubs/server/data/ticket): set-up and login page, sign-in, ticket list, logout handling, and
 * the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketJobTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /**
     * Robolectric keeps static state from test to test, while each test has a new Application (a new
     * process on a device): the SDK, set up once per process, starts again with this test's one.
     */
    @Before
    public void newProcess() throws Exception {
        restartSdk();
    }

    static void restartSdk() throws Exception {
        Field initialized = SoltaraSDK.class.getDeclaredField("isInitialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        SoltaraSDK.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    /** The test's app ends as its process would; its screens stop observing the SDK's shared events. */
    @After
    public void endProcess() {
        endApp(controller);
    }

    static void endApp(ActivityController<? extends Activity> controller) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        SoltaraSDK.INSTANCE.getDatabase().close();
    }

    ActivityController<? extends Activity> controller;

    ActivityController<? extends Activity> launch() throws Exception {
        controller = AppHost.launch(null);
        return controller;
    }

    /** The TICKET tab shows the stand-in's login page; its answers sign in. */
    @Test
    public void ticketTabShowsTheLoginPageAndItsAnswersSignIn() throws Exception {
        Activity activity = openTicketTab(launch());
        assertNotNull(((MainActivity) activity).soltaraHelper);
        assertNotNull(find(activity, LoginWebViewFragment.class));
        assertTrue(texts(activity).toString(), texts(activity).contains("Ticket login"));
        // a link to the SDK's hook host opens on the SDK host that the app set
        WebView login = find(activity, LoginWebViewFragment.class).getMWebView();
        String page = shadowOf(login).getLastLoadedUrl();
        String sdkHost = prefs().getString("emtg_KEY_SDK_HOST", null);
        assertTrue(page, page.startsWith(sdkHost));
        AppHost.step(activity, "page:https://sdk_hook_url" + page.substring(sdkHost.length()));
        assertEquals(page, shadowOf(login).getLastLoadedUrl());

        AppHost.step(activity, "form:tel=09012345678");
        assertTrue(texts(activity).toString(), texts(activity).contains("Enter the code sent to 09012345678."));
        AppHost.step(activity, "form:auth_val=1234");

        SharedPreferences prefs = prefs();
        assertEquals("1001", prefs.getString("emtg_key_user_id", null));
        assertEquals("session-09012345678", prefs.getString("emtg_login_session_id", null));
        assertEquals("true", prefs.getString("smsFinish", null));
        assertEquals("true", prefs.getString("showTicketList", null));
        assertNotNull(find(activity, TicketListParentFragment.class));
    }

    /** A page of another host that the login page keeps in the app gets nothing from the app's bridge. */
    @Test
    public void aPageOfAnotherHostCannotUseTheTicketBridge() throws Exception {
        Activity activity = openTicketTab(launch());
        LoginWebViewFragment login = find(activity, LoginWebViewFragment.class);
        AppHost.step(activity, "page:https://other.example/privilege");
        assertEquals("https://other.example/privilege", login.mWebView.getUrl());
        login.postJsMessage("{\"callbackId\":1,\"callable\":{\"action\":\"setAppKeys\",\"params\":[\"666\",\"x\",\"ja\",\"s\",\"android\"]}}");
        AppHost.settle(500);
        assertNull(prefs().getString("emtg_key_user_id", null));
        assertEquals("https://other.example/privilege", shadowOf(login.mWebView).getLastLoadedUrl());
    }

    /**
     * The app and the ticket SDK share one preferences file: the ticket pages' user agent
     * carries the splash's UID and AID, and after the sign-in the app's web pages send the login session.
     */
    @Test
    public void splashIdsReachTheTicketPagesAndTheLoginSessionTheAppsWebPages() throws Exception {
        ApiSettings.instance.uid = ""; // a new process, whose splash reads the UID again
        Activity activity = openTicketTab(launch());
        String agent = find(activity, LoginWebViewFragment.class).mWebView.getSettings().getUserAgentString();
        assertTrue(agent, agent.contains("X-SMARTPHONE-UID:" + ApiSettings.instance.uid + ";")
                && agent.contains("X-SMARTPHONE-AID:" + PreferenceStore.getAid(activity) + ";") && !ApiSettings.instance.uid.isEmpty());

        signIn(activity, "09012345678");
        ((MainActivity) activity).selectTab(ActivityCallback.Tab.HOME, true);
        AppHost.settle(1000);
        AppHost.tap(activity, "Privacy policy");
        AppHost.settle(1000);
        WebPageFragment page = (WebPageFragment) ((MainActivity) activity).homeTab.getCurrentFragment();
        Map<String, String> headers = shadowOf(page.webView).getLastAdditionalHttpHeaders();
        assertEquals("pm1001|tg1001|1", headers.get("oemuserid"));
        assertEquals("session-09012345678", headers.get("loginsessionid"));
    }

    /** OIDC: the ID provider's redirect to the app reaches the login page, which loads the server's receive page. */
    @Test
    public void oidcRedirectLoadsTheServersReceivePage() throws Exception {
        Activity activity = openTicketTab(launch());
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("tixsdkschme://oidc?code=c1&state=s1"))
                .setPackage(activity.getPackageName());
        List<ResolveInfo> handlers = activity.getPackageManager().queryIntentActivities(redirect, 0);
        assertEquals(OIDCRedirectHandlerActivity.class.getName(), handlers.get(0).activityInfo.name);
        Robolectric.buildActivity(OIDCRedirectHandlerActivity.class, redirect).setup();
        AppHost.settle(1000);

        LoginWebViewFragment login = find(activity, LoginWebViewFragment.class);
        assertEquals(server.base + "ticket/fanplus_oidc/receive?code=c1&state=s1",
                shadowOf((WebView) login.mWebView).getLastLoadedUrl());
        assertTrue(texts(activity).toString(), texts(activity).contains("ID login received"));
    }

    /** The list shows the tickets the stand-in served, future and past, saved to Room. */
    @Test
    public void ticketListShowsTheServedTicketsAndSavesThemToRoom() throws Exception {
        Activity activity = signIn(openTicketTab(launch()), "09012345678");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Spring Lights Tour 2027") && texts.contains("Harbor Arena"));
        assertEquals(4, count("user_tickets"));
        assertEquals(4, count("mst_concerts"));

        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        AppHost.settle(2000);
        assertTrue(texts(activity).toString(), texts(activity).contains("Summer Hall 2026"));
    }

    /** The stored-login rule: a complete stored login opens the list, an incomplete one the login page. */
    @Test
    public void storedLoginOpensTheListAndWithoutTheSmsStepTheLoginPage() throws Exception {
        prefs().edit().putString("emtg_key_user_id", "1001").putString("emtg_login_session_id", "session-09012345678")
                .putString("emtg_key_lang_code", "ja").putString("emtg_project_code", "fanclubapp")
                .putString("smsFinish", "true").putString("showTicketList", "true").commit();
        Activity activity = openTicketTab(launch());
        assertNotNull(find(activity, TicketListParentFragment.class));
        assertTrue(texts(activity).toString(), texts(activity).contains("Harbor Arena"));

        prefs().edit().putString("smsFinish", "false").commit();
        find(activity, TicketMenuFragment.class).openTicketWebView();
        AppHost.settle(2000);
        assertNotNull(find(activity, LoginWebViewFragment.class));
        assertNull(find(activity, TicketListParentFragment.class));
    }

    /** A logout answer shows the logout dialog; OK clears the login and the tickets and returns to login. */
    @Test
    public void logoutAnswerShowsTheDialogClearsTheDataAndReturnsToLogin() throws Exception {
        launch();
        // the stand-in ends this account's session: its login check answers "signed out"
        Activity activity = signIn(openTicketTab(controller), "09077777777");
        assertEquals(4, count("user_tickets"));

        controller.pause().resume();
        AppHost.settle(1000);
        List<String> dialog = AppHost.texts(AppHost.dialogView());
        assertTrue(dialog.toString(), dialog.contains("Your session has ended. Please sign in again."));
        AppHost.step(activity, "tap:OK");

        assertNull(prefs().getString("emtg_key_user_id", null));
        assertNull(prefs().getString("emtg_login_session_id", null));
        assertEquals("false", prefs().getString("smsFinish", null));
        assertEquals(0, count("user_tickets"));
        LoginWebViewFragment login = find(activity, LoginWebViewFragment.class);
        assertNotNull(login);
        assertTrue(shadowOf((WebView) login.mWebView).getLastLoadedUrl(),
                shadowOf((WebView) login.mWebView).getLastLoadedUrl().startsWith(server.base + "ticket/logout/"));
        assertTrue(texts(activity).toString(), texts(activity).contains("Ticket login"));
    }

    /** The TICKET tab, as the bottom bar selects it. */
    static Activity openTicketTab(ActivityController<? extends Activity> controller) throws Exception {
        MainActivity activity = (MainActivity) controller.get();
        activity.getTabFragment(ActivityCallback.Tab.TICKET);
        AppHost.settle(500);
        activity.selectTab(ActivityCallback.Tab.TICKET, true);
        AppHost.settle(2000);
        return activity;
    }

    static Activity signIn(Activity activity, String tel) throws Exception {
        AppHost.step(activity, "form:tel=" + tel);
        AppHost.step(activity, "form:auth_val=1234");
        AppHost.settle(2000);
        return activity;
    }

    static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("EmtgPreferences", 0);
    }

    static int count(String table) {
        try (Cursor c = SoltaraSDK.INSTANCE.getDatabase().getOpenHelper().getReadableDatabase()
                .query("select count(*) from " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) {
                return (T) f;
            }
            T found = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
