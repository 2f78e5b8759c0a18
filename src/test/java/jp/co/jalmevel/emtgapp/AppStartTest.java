package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.deeplink.ContainerFragment;
import app.deeplink.MaintenanceFragment;
import app.deeplink.TabPagerFragment;
import app.menu.MenuFragment;
import host.AppHost;
import host.StubServer;
import info.InfoFragment;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import listeners.ActivityCallback.Tab;
import schedule.ScheduleFragment;
import settings.ApiSettings;

/** The start through the splash to the tabs, the tabs, the version check's dialogs. */
// the version-check tests first (a later start in the same process may carry the earlier starts' state)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void startsThroughTheSplashToTheTabsWithTheServedMenu() throws Exception {
        Activity activity = AppHost.launch(null).get();
        AppHost.settle(3000);

        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("HOME", "TICKET", "MY PAGE", "MEMBER", "SHOP")));
        // the menu the stand-in served: NEWS, LIVE, MOVIE, STAFF BLOG and GOODS are on the menu
        assertNotNull(ApiSettings.instance.versionViewModel);
        assertEquals(5, ApiSettings.instance.versionViewModel.getMenuList().size());
    }

    @Test
    public void theNotificationPermissionDeniedForGoodShowsTheDialogThatLeadsToTheSettings() throws Exception {
        String[] allowed = AppHost.allowed;
        AppHost.allowed = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS"};
        // a fresh install: no UID yet, so the start asks for what it needs
        ApiSettings.instance.uid = null;
        try {
            Activity activity = AppHost.launch(null).get();
            AppHost.step(activity, "permission:deny");
            AppHost.settle(500);

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull("no dialog after the denial", dialog);
            assertTrue(AppHost.texts(dialog.getWindow().getDecorView())
                    .contains(activity.getString(R.string.dialog_post_notifications_permission_error_msg)));
        } finally {
            AppHost.allowed = allowed;
        }
    }

    @Test
    public void theWalkthroughsCloseLinkLeadsToHomeAndEachTabShowsItsScreen() throws Exception {
        MainActivity activity = (MainActivity) AppHost.launch(null).get();
        AppHost.settle(3000);
        assertTrue("a first launch shows the walkthrough", activity.showingWalkthrough);

        AppHost.page(activity, "http://artistappwebviewclose/");
        AppHost.settle(500);
        assertFalse(activity.showingWalkthrough);
        assertEquals(Tab.HOME, activity.currentTab);

        // the bar's first item reads MENU (the menu pager), then CLOSE (back to HOME); TICKET and SHOP
        // wait on their libraries' set-up (README)
        Object[][] taps = {{"MY PAGE", Tab.MY_PAGE, ScheduleFragment.class}, {"MEMBER", Tab.MEMBER, InfoFragment.class},
                {"MENU", Tab.MENU, TabPagerFragment.class}, {"CLOSE", Tab.HOME, MenuFragment.class}};
        for (Object[] tap : taps) {
            AppHost.tap(activity, (String) tap[0]);
            AppHost.settle(300);
            ContainerFragment<?> container = activity.getTabFragment((Tab) tap[1]);
            assertEquals((String) tap[0], tap[1], activity.currentTab);
            assertTrue(tap[0] + " shown", container.isVisible());
            assertEquals(tap[2], container.content.getClass());
        }
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void aRequiredUpdateShowsOnlyTheUpdateDialogWhichOpensTheStoreListing() throws Exception {
        // the version server reports status "2" (update required); the app is created after this
        System.setProperty(EMTGApplication.VERSION_BASE_URL_PROPERTY, server.base + "update-required/");
        try {
            MainActivity activity = (MainActivity) AppHost.launch(null).get();
            AppHost.settle(3000);

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull("no update dialog", dialog);
            assertTrue(AppHost.texts(dialog.getWindow().getDecorView())
                    .contains(activity.getString(R.string.dialog_message_major_version)));
            assertFalse("the walkthrough and tabs are not shown", activity.showingWalkthrough);
            assertNull(activity.homeFragment);

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.settle(300);
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        } finally {
            System.setProperty(EMTGApplication.VERSION_BASE_URL_PROPERTY, server.base + "api/");
        }
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void anUnreachableServerLeavesTheSplashWaitingForTheMenu() throws Exception {
        // a fresh process: no menu from an earlier start
        ApiSettings.instance.versionViewModel = null;
        String closed = "http://127.0.0.1:" + closedPort() + "/";
        System.setProperty(EMTGApplication.API_BASE_URL_PROPERTY, closed);
        System.setProperty(EMTGApplication.VERSION_BASE_URL_PROPERTY, closed);
        try {
            MainActivity activity = (MainActivity) AppHost.launch(null).get();
            AppHost.settle(3000);

            // the version check falls back to "latest" (no dialog), the white list to the bundled
            // one, and the menu error is not shown: the splash waits for the menu
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(ApiSettings.instance.containTypes1Or7);
            assertNull(ApiSettings.instance.versionViewModel);
            assertNotNull(activity.homeFragment);
            assertTrue(activity.homeFragment.isVisible());
        } finally {
            System.setProperty(EMTGApplication.API_BASE_URL_PROPERTY, server.base + "api/");
            System.setProperty(EMTGApplication.VERSION_BASE_URL_PROPERTY, server.base + "api/");
        }
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void aReturnToTheFrontDuringMaintenanceShowsTheMaintenanceModal() throws Exception {
        // the version server reports status "3" (maintenance): the splash hands over, and the
        // app asks again when it comes back to the front
        System.setProperty(EMTGApplication.VERSION_BASE_URL_PROPERTY, server.base + "maintenance/");
        try {
            MainActivity activity = (MainActivity) AppHost.launch(null).get();
            AppHost.settle(3000);
            assertNull(activity.modalFragment);

            AppHost.step(activity, "resume");

            assertTrue(activity.modalFragment instanceof MaintenanceFragment);
            assertTrue(activity.modalFragment.isVisible());
        } finally {
            System.setProperty(EMTGApplication.VERSION_BASE_URL_PROPERTY, server.base + "api/");
        }
    }

    static int closedPort() throws Exception {
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
