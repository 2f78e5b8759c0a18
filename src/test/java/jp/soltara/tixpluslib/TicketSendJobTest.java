package jp.soltara.tixpluslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.os.Bundle;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import host.AppHost;
import host.StubServer;
import jp.soltara.tixpluslib.database.table.BlurStatus;
import jp.soltara.tixpluslib.helper.SoltaraHelper;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;
import jp.soltara.tixpluslib.ticket.repository.TicketListLoadRepository;
import jp.soltara.tixpluslib.database.table.UserTickets;
import jp.soltara.tixpluslib.ticket.QRShareFragment;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment;
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckFragment;
import jp.soltara.tixpluslib.ticket.web.DistributionWebViewBottomSheet;
import jp.soltara.tixpluslib.ticket.web.TradeWebViewBottomSheet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Sending tickets in the ticket library from the app's start, as a user goes: sign in on the
 * TICKET tab (stand-in ticket server, stubs/server/data/ticket), open a ticket of the list, its
 * send button opens the send page (DistributionWebViewBottomSheet), whose answer hands the sent
 * tickets and the way (QR, LINE, mail) back to the ticket page; cancel and return go through the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketSendJobTest {
    /** The text of a ticket library string, as the screens show it. */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    ActivityController<? extends Activity> controller;

    /** Each test is a new process: the SDK starts again with this test's Application (as TicketJobTest). */
    @Before
    public void newProcess() throws Exception {
        TicketJobTest.restartSdk();
    }

    @After
    public void endProcess() {
        TicketJobTest.endApp(controller);
    }

    /** From the start: the TICKET tab, sign-in with the phone number and SMS code, then the ticket of the concert. */
    FragmentActivity openTicket(String tel, String concert) throws Exception {
        controller = AppHost.launch(null);
        Activity activity = TicketJobTest.signIn(TicketJobTest.openTicketTab(controller), tel);
        TicketPageJobTest.tapListed((FragmentActivity) activity, concert);
        assertNotNull(TicketJobTest.find(activity, TicketPageFragment.class));
        // in the ticket's stamp term its stamp or QR sheet opens over the page: the user closes it first
        if (TicketJobTest.find(activity, StampCheckFragment.class) != null || TicketJobTest.find(activity, QRCheckFragment.class) != null) {
            AppHost.step(activity, "id:custom_close_button");
        }
        return (FragmentActivity) activity;
    }

    static UserTickets ticket(String orderNo) {
        List<UserTickets> tickets = SoltaraSDK.INSTANCE.getDatabase().userTicketsDao().getSelectUserTicketsAll(orderNo);
        return tickets.get(0);
    }

    /** The send button opens the send page; its answer marks the ticket as sent and shows the QR for the receiver. */
    @Test
    public void sendingByQrShowsTheTicketAsSentAndTheReceiversQr() throws Exception {
        FragmentActivity activity = openTicket("09012345678", "Harbor Arena");
        AppHost.step(activity, "tap:Send");
        assertNotNull(TicketJobTest.find(activity, DistributionWebViewBottomSheet.class));
        assertTrue(AppHost.texts(AppHost.dialogView()).toString(),
                AppHost.texts(AppHost.dialogView()).contains("Order A-7001: how does the receiver get it? (way: qr, line or mail)"));

        AppHost.step(activity, "form:way=qr");
        AppHost.settle(1500);

        UserTickets sent = ticket("A-7001");
        assertEquals(BlurStatus.DISTRIBUTION.ordinal(), sent.getBlur_status());
        assertEquals("2027", sent.getDistribution_expired_at_year());
        // the page shows the ticket as sent (the blur's title and its cancel button)
        List<String> texts = TicketJobTest.texts(activity);
        assertTrue(texts.toString(), texts.contains(text(R.string.blur_cancel_message1)) && texts.contains(text(R.string.blur_cancel_btn)));
        QRShareFragment qr = TicketJobTest.find(activity, QRShareFragment.class);
        assertNotNull(qr);
        assertTrue(((ImageView) qr.requireView().findViewById(R.id.qr_image)).getDrawable() instanceof BitmapDrawable);
    }

    /** A ticket sent by mail is cancelled from its page: the server's cancel, the finish dialog, back to the list. */
    @Test
    public void aTicketSentByMailIsCancelledFromItsPage() throws Exception {
        FragmentActivity activity = openTicket("09012345678", "Harbor Arena");
        AppHost.step(activity, "tap:Send");
        AppHost.step(activity, "form:way=mail");
        // the mail app is asked to write the receive code
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("D5001Q ", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(BlurStatus.DISTRIBUTION.ordinal(), ticket("A-7001").getBlur_status());

        AppHost.step(activity, "tap:" + text(R.string.blur_cancel_btn));
        assertTrue(AppHost.texts(AppHost.dialogView()).contains(text(R.string.dialog_message_distribute_cancel)));
        AppHost.step(activity, "tap:" + text(R.string.button_ok));
        assertTrue(AppHost.texts(AppHost.dialogView()).toString(),
                AppHost.texts(AppHost.dialogView()).contains(text(R.string.dialog_message_distribute_cancel_finish)));
        AppHost.step(activity, "tap:" + text(R.string.button_ok));
        // the page closes and the list loads the server's tickets again (not sent)
        assertNull(TicketJobTest.find(activity, TicketPageFragment.class));
        assertEquals(BlurStatus.NONE.ordinal(), ticket("A-7001").getBlur_status());
    }

    /** A shared ticket (LINE) is decoded as shared, and its cancel goes to the share cancel of the server. */
    @Test
    public void aTicketSharedByLineShowsAsSharingAndItsCancelIsTheShareCancel() throws Exception {
        // the list's second concert (order A-7002)
        FragmentActivity activity = openTicket("09012345678", "River Hall");
        AppHost.step(activity, "tap:Send");
        AppHost.step(activity, "form:way=line");
        Intent line = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("line://msg/text/S5002Q ", line.getDataString());
        UserTickets shared = ticket("A-7002");
        assertEquals(BlurStatus.SHARING.ordinal(), shared.getBlur_status());
        assertEquals(0, shared.getCan_share_status());

        // the owner (the signed-in user's tid) may cancel the share
        AppHost.step(activity, "tap:" + text(R.string.blur_share_cancel_btn));
        assertTrue(AppHost.texts(AppHost.dialogView()).contains(text(R.string.dialog_message_share_cancel)));
        AppHost.step(activity, "tap:" + text(R.string.button_ok));
        assertTrue(AppHost.texts(AppHost.dialogView()).contains(text(R.string.dialog_message_share_cancel_finish)));
    }

    /** Trade: the trade button opens the trade page; its answer asks for the list again and the page closes. */
    @Test
    public void offeringForTradeReturnsToTheReloadedList() throws Exception {
        FragmentActivity activity = openTicket("09012345678", "Harbor Arena");
        AppHost.step(activity, "tap:Trade");
        assertNotNull(TicketJobTest.find(activity, TradeWebViewBottomSheet.class));
        assertTrue(AppHost.texts(AppHost.dialogView()).toString(),
                AppHost.texts(AppHost.dialogView()).contains("Order A-7001: offer it for trade at its face value (price: yes)"));

        AppHost.step(activity, "form:price=yes");
        assertNull(TicketJobTest.find(activity, TradeWebViewBottomSheet.class));
        assertNull(TicketJobTest.find(activity, TicketPageFragment.class));
        assertTrue(TicketJobTest.texts(activity).contains("Harbor Arena"));
    }

    /** Signed in (stored) as user 701 of project tix7send, with the order's page open as the list opens it. */
    FragmentActivity openStored(String orderNo) throws Exception {
        controller = AppHost.launch(null);
        FragmentActivity activity = (FragmentActivity) controller.get();
        SoltaraSDK.INSTANCE.getAppContext().getSharedPreferences("EmtgPreferences", Activity.MODE_PRIVATE).edit()
                .putString("emtg_key_user_id", "701").putString("emtg_login_session_id", "session-701")
                .putString("emtg_oem_user_id", "pm701|tg-701|1").commit();
        SoltaraSDK.INSTANCE.getDatabase().clearAllTables();
        new SoltaraHelper(activity.getSupportFragmentManager()).openWebView(null, null, "myapp:///ticketsdk/myticket/fanclubapp",
                1.0f, new Point(0, 0), "https://api.ticketing.example", "ja", "4.8.0", "tix7send", null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new TicketListLoadRepository().refreshTicketList(TicketListViewModel.LoadType.FUTURE, false, cont));
        openPage(activity, orderNo);
        return activity;
    }

    /**
     * Cancel versus return: a ticket received by distribution has the return (ReturnDistributionApi),
     * not a cancel; a sent one has the cancel, not the return, and the server may refuse it; a trade
     * is cancelled by the trade cancel with the order's values.
     */
    @Test
    public void aReceivedTicketIsReturnedWhileASentOrTradedOneIsCancelled() throws Exception {
        FragmentActivity activity = openStored("S-RECV");
        List<String> texts = TicketJobTest.texts(activity);
        assertTrue(texts.toString(), texts.contains(text(R.string.footer_return)) && !texts.contains(text(R.string.blur_cancel_btn)));
        AppHost.step(activity, "tap:" + text(R.string.footer_return));
        assertTrue(AppHost.texts(AppHost.dialogView()).contains(text(R.string.dialog_message_distribute_return)));
        AppHost.step(activity, "tap:" + text(R.string.button_ok));
        // the server's success is the return's success (not an error)
        assertTrue(AppHost.texts(AppHost.dialogView()).toString(),
                AppHost.texts(AppHost.dialogView()).contains(text(R.string.dialog_message_distribute_return_finish)));

        controller.pause().stop().destroy();
        activity = openStored("S-SENT");
        texts = TicketJobTest.texts(activity);
        assertTrue(texts.toString(), texts.contains(text(R.string.blur_cancel_btn)) && !texts.contains(text(R.string.footer_return)));
        AppHost.step(activity, "tap:" + text(R.string.blur_cancel_btn));
        AppHost.step(activity, "tap:" + text(R.string.button_ok));
        // the server refuses: its message is shown and the ticket stays sent
        assertTrue(AppHost.texts(AppHost.dialogView()).toString(),
                AppHost.texts(AppHost.dialogView()).contains("The receiver has already taken this ticket."));
        assertEquals(BlurStatus.DISTRIBUTION.ordinal(), ticket("S-SENT").getBlur_status());

        controller.pause().stop().destroy();
        activity = openStored("S-TRADE");
        AppHost.step(activity, "tap:" + text(R.string.blur_trade_cancel_btn));
        assertTrue(AppHost.texts(AppHost.dialogView()).contains(text(R.string.dialog_message_trade_cancel)));
        AppHost.step(activity, "tap:" + text(R.string.button_ok));
        assertTrue(AppHost.texts(AppHost.dialogView()).toString(),
                AppHost.texts(AppHost.dialogView()).contains(text(R.string.dialog_message_trade_cancel_finish)));
    }

    /** Opens the order's ticket page as the ticket list does (orderNo and type arguments, on the back stack). */
    static TicketPageFragment openPage(FragmentActivity activity, String orderNo) throws Exception {
        TicketPageFragment page = new TicketPageFragment();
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
}
