package jp.soltara.tixpluslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.AfterClass;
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
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;
import jp.soltara.tixpluslib.ticket.repository.TicketListLoadRepository;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassFragment;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckFragment;
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Jobs T3-T5 of the ticket library: the ticket page of an order, its stamp and QR sheets, the
 * stamp's passcode and offline queue, the smart ticket and its gate pass. The tickets come into Room from the
 * stand-in server's list load (stubs/server/data/ticket/api/list_load/tix2page.json), as the
 * ticket list loads them; a page is opened as the list opens it.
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

    /** The app started, the stored sign-in of user 501 and the list load of its tickets. */
    static ActivityController<? extends Activity> app;

    /** The app closes after each test, as the user leaves it (its sheets then free their slot). */
    @After
    public void closeApp() {
        if (app != null) {
            app.pause().stop().destroy();
            app = null;
        }
    }

    static FragmentActivity startWithTickets() throws Exception {
        app = AppHost.launch(null);
        FragmentActivity activity = (FragmentActivity) app.get();
        // the stored sign-in, where the ticket library reads it (the context it was started with)
        SoltaraSDK.INSTANCE.getAppContext().getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE).edit()
                .putString("emtg_key_user_id", "501")
                .putString("emtg_login_session_id", "session-501")
                .commit();
        // the app's database lives on through the tests of this class: each starts without tickets
        SoltaraSDK.INSTANCE.getDatabase().clearAllTables();
        // the host's opening of the ticket library (as TicketWebFragment does), here without a container
        new SoltaraHelper(activity.getSupportFragmentManager()).openWebView(null, null, "myapp:///ticketsdk/myticket/fanclubapp",
                1.0f, new Point(0, 0), "https://api.ticketing.example", "ja", "4.8.0", "tix2page", null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new TicketListLoadRepository().refreshTicketList(TicketListViewModel.LoadType.FUTURE, false, cont));
        return activity;
    }

    /** Opens the order's ticket page as the ticket list does (orderNo and type arguments, on the back stack). */
    static TicketPageFragment openPage(FragmentActivity activity, String orderNo) throws Exception {
        return open(activity, new TicketPageFragment(), orderNo);
    }

    static <T extends Fragment> T open(FragmentActivity activity, T page, String orderNo) throws Exception {
        Bundle args = new Bundle();
        args.putString("orderNo", orderNo);
        args.putString("type", "0");
        page.setArguments(args);
        // the ticket screens' container, as SoltaraHelper.openWebView places it in the host's view
        if (activity.findViewById(R.id.ticket_replace_base_fragment) == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(LayoutInflater.from(activity).inflate(R.layout.fragment_ticket_replace_base, content, false));
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.ticket_replace_base_fragment, page).addToBackStack("ticket_list").commit();
        AppHost.settle(2500);
        return page;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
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
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("consumed");
        assertNotNull("the consume dialog", dialog);
        View root = dialog.requireDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.passcode_edit_text)).setText(code);
        root.findViewById(R.id.positive_button).performClick();
        AppHost.settle(1500);
    }

    @Test
    public void ticketPageShowsTheOrdersSeatsAndOpensTheStampSheet() throws Exception {
        FragmentActivity activity = startWithTickets();
        openPage(activity, "T2-STAMP");

        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("1F A-12"));
        // within the stamp term with tickets left to stamp, the stamp sheet opens by itself
        assertNotNull(shown(activity, StampCheckFragment.class));
    }

    @Test
    public void aWrongPasscodeStampsNothingAndTheRightOneStampsAndSends() throws Exception {
        FragmentActivity activity = startWithTickets();
        openPage(activity, "T2-STAMP");
        StampCheckFragment sheet = shown(activity, StampCheckFragment.class);
        assertNotNull(sheet);

        stampByPasscode(activity, sheet, "0000");
        assertFalse(stamped("T2-STAMP", 9101));

        stampByPasscode(activity, sheet, "4321");
        assertTrue(stamped("T2-STAMP", 9101));
        // sent at once: nothing waits in the offline queue
        assertEquals(0, SoltaraSDK.INSTANCE.getDatabase().consumptionTicketDao().getSelectConsumptionTicketAll().size());
    }

    @Test
    public void anOfflineStampIsKeptAndResentLater() throws Exception {
        FragmentActivity activity = startWithTickets();
        openPage(activity, "T2-STAMP");
        StampCheckFragment sheet = shown(activity, StampCheckFragment.class);
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));

        network.setDefaultNetworkActive(false);
        stampByPasscode(activity, sheet, "4321");
        // stamped in Room at once, and the request kept for later
        assertTrue(stamped("T2-STAMP", 9101));
        List<ConsumptionTicket> kept = SoltaraSDK.INSTANCE.getDatabase().consumptionTicketDao().getSelectConsumptionTicketAll();
        assertEquals(1, kept.size());
        assertEquals(9101, kept.get(0).getTicket_id());

        // back online, the host's delayed-stamp call sends it (MainActivity does so at its start)
        network.setDefaultNetworkActive(true);
        new SoltaraHelper(activity.getSupportFragmentManager())
                .stampTicketsDelay("https://api.ticketing.example/api/stamp_ticket_delay_for_app/fanapp");
        assertEquals(0, SoltaraSDK.INSTANCE.getDatabase().consumptionTicketDao().getSelectConsumptionTicketAll().size());
    }

    @Test
    public void aQrTicketOpensItsQrCode() throws Exception {
        FragmentActivity activity = startWithTickets();
        openPage(activity, "T2-QR");

        QRCheckFragment sheet = shown(activity, QRCheckFragment.class);
        assertNotNull(sheet);
        ImageView qr = sheet.requireView().findViewById(R.id.qr_code);
        // the ticket's QR data encoded (a failed encoding shows a plain colour instead)
        assertTrue(String.valueOf(qr.getDrawable()), qr.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theSmartTicketShowsTheOrderAndOpensItsGatePass() throws Exception {
        FragmentActivity activity = startWithTickets();
        // the list opens the smart ticket for a face flag "1"
        open(activity, new SmartTicketFragment(), "T2-STAMP");

        // within the stamp term with tickets left to stamp, the gate pass opens by itself
        assertNotNull(shown(activity, GatePassFragment.class));
    }
}
