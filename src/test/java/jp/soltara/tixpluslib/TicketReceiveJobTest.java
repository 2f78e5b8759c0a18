package jp.soltara.tixpluslib;

import static jp.soltara.tixpluslib.TicketJobTest.count;
import static jp.soltara.tixpluslib.TicketJobTest.find;
import static jp.soltara.tixpluslib.TicketJobTest.openTicketTab;
import static jp.soltara.tixpluslib.TicketJobTest.prefs;
import static jp.soltara.tixpluslib.TicketJobTest.signIn;
import static jp.soltara.tixpluslib.TicketJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONObject;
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

import java.util.List;

import host.AppHost;
import host.StubServer;
import jp.soltara.tixpluslib.helper.OIDCRedirectHandlerActivity;
import jp.soltara.tixpluslib.helper.ReplaceMypageBaseFragment;
import jp.soltara.tixpluslib.ticket.web.MyPageWebViewFragment;
import jp.soltara.tixpluslib.ticket.web.ReceiveTicketWebViewBottomSheet;

/**
 * Receiving a ticket and the my page of the ticket library, from the app's TICKET tab
 * with the stand-in ticket server (stubs/server/data/ticket): the receive sheet of the list's
 * receive button (receive by number, agree or decline), a distribution link received through the
 * list's view model, and the my page a ticket SDK link opens, with its entry-time check.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketReceiveJobTest {
    static StubServer server;
    ActivityController<? extends Activity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void newProcess() throws Exception {
        TicketJobTest.restartSdk();
    }

    @After
    public void endProcess() {
        TicketJobTest.endApp(controller);
    }

    /**
     * A returning user (the walkthrough seen before) starts the app and signs in on the TICKET tab;
     * each test with its own number, as a ticket received stays received for the session on the server.
     */
    Activity signedIn(String tel) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit()
                .putBoolean("first_launch", false).putBoolean("coach_view_shown", false).commit();
        controller = AppHost.launch(null);
        return signIn(openTicketTab(controller), tel);
    }

    /** a link reaches the running app (singleTask): MainActivity gets it as a new intent */
    void link(String url) throws Exception {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        AppHost.settle(3000);
    }

    static List<String> sheet() {
        return AppHost.texts(AppHost.dialogView());
    }

    /** The receive button's sheet receives a ticket by its number; the list then shows it. */
    @Test
    public void ticketReceivedByNumberAppearsInTheList() throws Exception {
        Activity activity = signedIn("09011110001");
        assertEquals(4, count("user_tickets"));
        AppHost.step(activity, "id:ticket_receive");
        assertTrue(sheet().toString(), sheet().contains("Enter the receive number you were given."));

        AppHost.step(activity, "form:number=R2027");
        assertTrue(sheet().toString(), sheet().contains("Winter Night Show 2027, Lantern Hall, 2027/02/13"));
        AppHost.step(activity, "form:");
        AppHost.settle(2000);

        assertNull(find(activity, ReceiveTicketWebViewBottomSheet.class));
        assertEquals(5, count("user_tickets"));
        assertTrue(texts(activity).toString(), texts(activity).contains("Winter Night Show 2027"));
    }

    /** Receive by number: declining the found ticket closes the sheet and receives nothing; an unknown number finds none. */
    @Test
    public void decliningReceivesNothingAndAnUnknownNumberFindsNoTicket() throws Exception {
        Activity activity = signedIn("09011110002");
        AppHost.step(activity, "id:ticket_receive");
        AppHost.step(activity, "form:number=R2027");
        AppHost.step(activity, "page:emtgticketapp://number_download/reject/");
        AppHost.settle(2000);
        assertNull(find(activity, ReceiveTicketWebViewBottomSheet.class));
        assertEquals(4, count("user_tickets"));
        assertFalse(texts(activity).toString(), texts(activity).contains("Winter Night Show 2027"));

        AppHost.step(activity, "id:ticket_receive");
        AppHost.step(activity, "form:number=R0000");
        assertTrue(sheet().toString(), sheet().contains("No ticket waits under the number R0000."));
    }

    /**
     * Cloak: the sheet's cloak sign-in opens the ID provider; its redirect to the app signs in
     * through the server (PiaCloakLoginApi) and the receive page reloads; a code the server refuses
     * shows its error.
     */
    @Test
    public void cloakRedirectSignsInThroughTheServerAndReloadsTheReceivePage() throws Exception {
        Activity activity = signedIn("09011110005");
        AppHost.step(activity, "id:ticket_receive");
        AppHost.step(activity, "form:number=C2027");
        AppHost.step(activity, "form:");
        Intent provider = shadowOf(activity).getNextStartedActivity();
        assertEquals("auth.cloak.example", provider.getData().getHost());
        ReceiveTicketWebViewBottomSheet sheet = find(activity, ReceiveTicketWebViewBottomSheet.class);
        assertEquals("n2027", sheet.getMNonceString());
        WebView page = sheet.requireView().findViewById(R.id.web_view);

        redirect("tixsdkschme://oauth2redirect?code=c2027");
        assertEquals(1, shadowOf(page).getReloadInvocations());

        redirect("tixsdkschme://oauth2redirect?code=expired");
        assertTrue(sheet().toString(), sheet().contains("The cloak sign-in failed."));
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }

    /** the ID provider sends the browser to the app's redirect, which the manifest gives OIDCRedirectHandlerActivity */
    static void redirect(String url) throws Exception {
        Robolectric.buildActivity(OIDCRedirectHandlerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        AppHost.settle(2000);
    }

    /** A distribution link (its ticket code s_id) is received through the list's view model before the list loads. */
    @Test
    public void distributionLinkIsReceivedAndAnUnknownCodeShowsTheServersError() throws Exception {
        Activity activity = signedIn("09011110003");
        link("myapp:///ticketsdk/myticket/fanclubapp?s_id=D0000");
        List<String> dialog = AppHost.texts(AppHost.dialogView());
        assertTrue(dialog.toString(), dialog.contains("This ticket cannot be received."));
        assertEquals(4, count("user_tickets"));
        AppHost.step(activity, "tap:OK");

        link("myapp:///ticketsdk/myticket/fanclubapp?s_id=D2027");
        assertEquals(5, count("user_tickets"));
        assertTrue(texts(activity).toString(), texts(activity).contains("Winter Night Show 2027"));
    }

    /** A ticket SDK link to the my page opens it after the stand-in answers its entry-time check. */
    @Test
    public void myPageLinkOpensTheMyPageAfterTheEntryTimeCheck() throws Exception {
        Activity activity = signedIn("09011110004");
        link("myapp:///ticketsdk/mypage/fanclubapp");

        assertNotNull(find(activity, ReplaceMypageBaseFragment.class));
        MyPageWebViewFragment myPage = find(activity, MyPageWebViewFragment.class);
        assertNotNull(myPage);
        assertEquals("true", prefs().getString("KEY_check_enttime", null));
        String loaded = shadowOf((WebView) myPage.mWebView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.base + "ticket/mypage/fanclubapp?app&lang=ja&sdk=new-sdk&th="));
        assertTrue(texts(activity).toString(), texts(activity).contains("Member: Hana Sato"));
        // the page's menu, from the my page server that its setting names, is cached for the page
        AppHost.settle(1500);
        assertEquals("Fan club", new JSONObject(myPage.get_menuAPI()).getString("titleContent"));
    }
}
