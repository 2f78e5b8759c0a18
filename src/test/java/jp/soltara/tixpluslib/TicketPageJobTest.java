package jp.soltara.tixpluslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.List;

import host.AppHost;
import host.StubServer;
import jp.soltara.tixpluslib.helper.SoltaraHelper;
import jp.soltara.tixpluslib.database.table.ConsumptionTicket;
import jp.soltara.tixpluslib.database.table.UserTickets;
import jp.soltara.tixpluslib.ticket.list.TicketListFragment;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassFragment;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckFragment;
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment;

/**
 * The ticket pages of the ticket library: the ticket page of an order, its stamp and QR sheets,
 * the stamp's passcode and offline queue, the smart ticket and its gate pass. The app starts
 * signed in, its TICKET tab lists the stand-in server's tickets
 * (stubs/server/data/ticket/api/list_load/fanclubapp.json), and a tap on a listed ticket opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketPageJobTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** The app started with the stored sign-in of user 1001 and its TICKET tab (the list of its tickets). */
    static ActivityController<? extends Activity> app;

    /** Each test is a new process for the ticket library too (see TicketJobTest). */
    @Before
    public void newProcess() throws Exception {
        new TicketJobTest().newProcess();
    }

    /** The app closes after each test, as the user leaves it (its sheets then free their slot). */
    @After
    public void closeApp() {
        if (app != null) {
            app.pause().stop().destroy();
            app = null;
        }
        SoltaraSDK.INSTANCE.getDatabase().close();
    }

    /**
     * The app started as a signed-in user starts it: the stored sign-in of 09012345678 (as the
     * stand-in's login answers store it), the TICKET tab and the list of the served tickets
     * (stubs/server/data/ticket/api/list_load/fanclubapp.json).
     */
    static FragmentActivity startWithTickets() throws Exception {
        TicketJobTest.prefs().edit().putString("emtg_key_user_id", "1001").putString("emtg_login_session_id", "session-09012345678")
                .putString("emtg_key_lang_code", "ja").putString("emtg_project_code", "fanclubapp")
                .putString("smsFinish", "true").putString("showTicketList", "true").commit();
        app = AppHost.launch(null);
        // the app's database lives on through the tests of this class: each starts without tickets
        SoltaraSDK.INSTANCE.getDatabase().clearAllTables();
        return (FragmentActivity) TicketJobTest.openTicketTab(app);
    }

    /** The user taps the listed ticket at the venue (scrolling the list to it): the list opens its page. */
    static void tapListed(FragmentActivity activity, String venue) throws Exception {
        tapListed(activity, venue, 2500);
    }

    static void tapListed(FragmentActivity activity, String venue, long wait) throws Exception {
        TicketListFragment list = TicketJobTest.find(activity, TicketListFragment.class);
        assertNotNull("the ticket list", list);
        RecyclerView rows = list.requireView().findViewById(R.id.ticket_list_recycler_view);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppHost.settle(100);
            if (AppHost.texts(rows).contains(venue)) {
                AppHost.tap(activity, venue);
                AppHost.settle(wait);
                return;
            }
        }
        throw new AssertionError("no listed ticket at " + venue);
    }

    /** The screen of the type on display, at any depth (the ticket screens are placed in the TICKET tab). */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return TicketJobTest.find(activity, type);
    }

    static boolean stamped(String orderNo, int tkid) {
        List<UserTickets> tickets = SoltaraSDK.INSTANCE.getDatabase().userTicketsDao().getSelectUserTicketsAll(orderNo);
        for (UserTickets t : tickets) {
            if (t.getUser_ticket_id() == tkid) {
                return t.getStamped_mst_id() != null;
            }
        }
        throw new AssertionError("no ticket " + tkid);
    }

    /** Taps the sheet's passcode button, types the passcode into the consume dialog and taps OK. */
    static void stampByPasscode(FragmentActivity activity, Fragment sheet, String code) throws Exception {
        sheet.requireView().findViewById(R.id.pass_code_enter).performClick();
        AppHost.settle(500);
        DialogFragment dialog = (DialogFragment) sheet.getParentFragmentManager().findFragmentByTag("consumed");
        assertNotNull("the consume dialog", dialog);
        View root = dialog.requireDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.passcode_edit_text)).setText(code);
        root.findViewById(R.id.positive_button).performClick();
        AppHost.settle(1500);
    }

    /** A listed stamp ticket opens its page (seat, gate) and, in its stamp term, the stamp sheet. */
    @Test
    public void aListedTicketOpensItsPageAndTheStampSheet() throws Exception {
        FragmentActivity activity = startWithTickets();
        tapListed(activity, "Harbor Arena");

        assertNotNull(shown(activity, TicketPageFragment.class));
        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Block A Row 3 Seat 12") && texts.contains("North"));
        assertNotNull(shown(activity, StampCheckFragment.class));
    }

    /** The passcode rule: a wrong passcode stamps nothing; the right one stamps and the stand-in takes it. */
    @Test
    public void aWrongPasscodeStampsNothingAndTheRightOneStampsAndSends() throws Exception {
        FragmentActivity activity = startWithTickets();
        tapListed(activity, "Harbor Arena");
        StampCheckFragment sheet = shown(activity, StampCheckFragment.class);
        assertNotNull(sheet);

        stampByPasscode(activity, sheet, "0000");
        assertFalse(stamped("A-7001", 5001));

        stampByPasscode(activity, sheet, "2580");
        assertTrue(stamped("A-7001", 5001));
        // sent at once: nothing waits in the offline queue
        assertEquals(0, SoltaraSDK.INSTANCE.getDatabase().consumptionTicketDao().getSelectConsumptionTicketAll().size());
    }

    /** The consume dialog is restored after a rotation, and its OK still stamps. */
    @Test
    public void theConsumeDialogOutlivesARotation() throws Exception {
        FragmentActivity activity = startWithTickets();
        tapListed(activity, "Harbor Arena");
        shown(activity, StampCheckFragment.class).requireView().findViewById(R.id.pass_code_enter).performClick();
        AppHost.settle(500);
        app.recreate();
        AppHost.settle(1500);
        activity = (FragmentActivity) app.get();
        StampCheckFragment sheet = shown(activity, StampCheckFragment.class);
        DialogFragment dialog = (DialogFragment) sheet.getParentFragmentManager().findFragmentByTag("consumed");
        View root = dialog.requireDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.passcode_edit_text)).setText("2580");
        root.findViewById(R.id.positive_button).performClick();
        AppHost.settle(1500);
        assertTrue(stamped("A-7001", 5001));
    }

    /** Offline: the stamp is kept and the host's delayed-stamp call sends it later. */
    @Test
    public void anOfflineStampIsKeptAndResentLater() throws Exception {
        FragmentActivity activity = startWithTickets();
        tapListed(activity, "Harbor Arena");
        StampCheckFragment sheet = shown(activity, StampCheckFragment.class);
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));

        network.setDefaultNetworkActive(false);
        stampByPasscode(activity, sheet, "2580");
        // stamped in Room at once, and the request kept for later
        assertTrue(stamped("A-7001", 5001));
        List<ConsumptionTicket> kept = SoltaraSDK.INSTANCE.getDatabase().consumptionTicketDao().getSelectConsumptionTicketAll();
        assertEquals(1, kept.size());
        assertEquals(5001, kept.get(0).getTicket_id());

        // back online, the host's delayed-stamp call sends it (MainActivity does so at its start)
        network.setDefaultNetworkActive(true);
        new SoltaraHelper(activity.getSupportFragmentManager())
                .stampTicketsDelay("https://api.ticketing.example/api/stamp_ticket_delay_for_app/fanapp");
        assertEquals(0, SoltaraSDK.INSTANCE.getDatabase().consumptionTicketDao().getSelectConsumptionTicketAll().size());
    }

    /** A listed QR ticket opens its page and its QR code. */
    @Test
    public void aListedQrTicketOpensItsQrCode() throws Exception {
        FragmentActivity activity = startWithTickets();
        tapListed(activity, "River Hall");

        QRCheckFragment sheet = shown(activity, QRCheckFragment.class);
        assertNotNull(sheet);
        ImageView qr = sheet.requireView().findViewById(R.id.qr_code);
        // the ticket's QR data encoded (a failed encoding shows a plain colour instead)
        assertTrue(String.valueOf(qr.getDrawable()), qr.getDrawable() instanceof BitmapDrawable);
    }

    /** The user leaves a ticket page before its stamp sheet or gate pass opens (a second later): none opens. */
    @Test
    public void leavingATicketPageAtOnceOpensNoSheet() throws Exception {
        FragmentActivity activity = startWithTickets();
        for (String venue : new String[]{"Harbor Arena", "Bay Dome"}) {
            tapListed(activity, venue, 300);
            AppHost.step(activity, "id:back_button");
            AppHost.settle(1500);
            assertNull(venue, shown(activity, StampCheckFragment.class));
            assertNull(venue, shown(activity, GatePassFragment.class));
            assertNull(venue, shown(activity, TicketPageFragment.class));
            assertNull(venue, shown(activity, SmartTicketFragment.class));
        }
    }

    /** A listed smart ticket (face type 1) opens the smart ticket page and, in its stamp term, its gate pass. */
    @Test
    public void aListedSmartTicketOpensItsGatePass() throws Exception {
        FragmentActivity activity = startWithTickets();
        tapListed(activity, "Bay Dome");

        assertNotNull(shown(activity, SmartTicketFragment.class));
        assertNotNull(shown(activity, GatePassFragment.class));
    }
}
