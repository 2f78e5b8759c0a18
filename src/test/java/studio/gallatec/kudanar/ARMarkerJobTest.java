package studio.gallatec.kudanar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import host.ArSteps;
import host.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.config.EtgmARSDK;
import studio.gallatec.kudanar.fragments.marker.ARMarkerFragment;
import studio.gallatec.kudanar.helper.data.artist.Details;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.enums.MarkerMode;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;

/**
 * The AR marker screens as the app's AR page starts them: EtgmARSDK.startUrl, the AR screen,
 * its marker screen and the content cache, against the stand-in AR server (host folder "ar":
 * marker list, marker images, link content; the member check answers status = the requested
 * member_status_id, i.e. the stand-in member holds status 1).
 */
@RunWith(RobolectricTestRunner.class)
public class ARMarkerJobTest {
    private static final int ARTIST = 7;
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** startUrl opens the AR screen, which saves the marker list and images and shows the scan frame. */
    @Test
    public void startUrlDownloadsMarkersAndShowsScanScreen() throws Exception {
        ARViewActivity ar = openArScreen();
        waitFor(() -> CMSFileManager.getFileLocalMarkerJsonDetail().exists());
        List<MarkersInfoItem> markers = savedMarkers();
        assertEquals(2, markers.size());
        for (MarkersInfoItem marker : markers) {
            assertEquals(served(marker.getCode() + ".png"), bytes(CMSFileManager.getMarkerFileFromMarkersInfoItem(ARTIST, marker)));
        }
        assertEquals(View.VISIBLE, ar.findViewById(R.id.layoutScan).getVisibility());
        assertFalse(markerScreen(ar).isLoading);
    }

    /**
     * Member check and history: a marker asking for a status the member lacks is refused with
     * the server's message and nothing is fetched; after that message, one asking for the member's status, seen by the
     * AR session's camera, gets its content downloaded, shown and recorded in the history, which
     * the menu's History lists.
     */
    @Test
    public void memberCheckGatesContentAndHistoryRecordsIt() throws Exception {
        ARViewActivity ar = openArScreen();
        waitFor(() -> CMSFileManager.getFileLocalMarkerJsonDetail().exists());
        ARMarkerFragment screen = markerScreen(ar);
        MarkersInfoItem allowed = savedMarkers().get(0);
        MarkersInfoItem refused = savedMarkers().get(1);

        ArSteps.session(ar).handAugmentedImage(refused.getCode());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Only members with status 2 may view this content.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(contentFile(refused).exists());
        assertTrue(CMSHistoryManager.getHistory().getMarkerHistoryItems().isEmpty());
        // its Close returns to scanning, so the next marker the camera sees is followed
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ArSteps.session(ar).handAugmentedImage(allowed.getCode());
        waitFor(() -> screen.mCurrentMarkerMode == MarkerMode.ShowContent);
        assertEquals(served("link.txt"), bytes(contentFile(allowed)));
        assertEquals("Poster A" + ar.getString(R.string.msg_open_link), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        List<HistoryItem> history = CMSHistoryManager.getHistory().getMarkerHistoryItems();
        assertEquals(1, history.size());
        assertEquals("poster_a", history.get(0).getMarkersInfo().getCode());

        ar.findViewById(R.id.btnDrawerToggle).performClick();
        ar.findViewById(R.id.arMenuHistory).performClick();
        waitFor(() -> ar.findViewById(R.id.listContainer) != null);
        ViewGroup historyList = ar.findViewById(R.id.listContainer);
        assertEquals(1, historyList.getChildCount());
        assertEquals("Poster A", ((TextView) historyList.getChildAt(0)).getText().toString());
    }

    /**
     * Content already on disk is not fetched again: a marker seen a second time shows the
     * cached file (here changed on disk to another link), and its history keeps one entry.
     */
    @Test
    public void markerSeenAgainShowsCachedContentWithOneHistoryEntry() throws Exception {
        ARViewActivity ar = openArScreen();
        waitFor(() -> CMSFileManager.getFileLocalMarkerJsonDetail().exists());
        ARMarkerFragment screen = markerScreen(ar);
        MarkersInfoItem marker = savedMarkers().get(0);
        ArSteps.session(ar).handAugmentedImage(marker.getCode());
        waitFor(() -> screen.mCurrentMarkerMode == MarkerMode.ShowContent);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        Files.write(contentFile(marker).toPath(), "https://cached.example/".getBytes());

        // back to scanning: the camera still sees the marker, whose content shows again
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        while (shadowOf(ar).getNextStartedActivity() != null) {
            // the screens started before (the AR screen itself)
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://cached.example/", shadowOf(ar).getNextStartedActivity().getDataString());
        assertEquals(1, CMSHistoryManager.getHistory().getMarkerHistoryItems().size());
    }

    /** On the next start a marker image already on disk is kept; one whose checksum changed is fetched again. */
    @Test
    public void nextStartKeepsCachedMarkersAndRefetchesChangedOnes() throws Exception {
        openArScreen();
        File detailFile = CMSFileManager.getFileLocalMarkerJsonDetail();
        waitFor(detailFile::exists);
        Details local = CMSUtilityFunctions.getLocalMarkerDetail();
        MarkersInfoItem changed = local.getArtistDatas().get(0).getMarkersInfo().get(0);
        MarkersInfoItem unchanged = local.getArtistDatas().get(0).getMarkersInfo().get(1);
        for (MarkersInfoItem marker : new MarkersInfoItem[]{changed, unchanged}) {
            Files.write(CMSFileManager.getMarkerFileFromMarkersInfoItem(ARTIST, marker).toPath(), "on disk".getBytes());
        }
        changed.getMarkerFiledata().setChecksum("older");
        try (FileWriter writer = new FileWriter(detailFile)) {
            writer.write(new Gson().toJson(local));
        }

        openArScreen();
        waitFor(() -> "m11-1".equals(savedMarkers().get(0).getMarkerFiledata().getChecksum()));
        assertEquals(served("poster_a.png"), bytes(CMSFileManager.getMarkerFileFromMarkersInfoItem(ARTIST, changed)));
        assertEquals("on disk", bytes(CMSFileManager.getMarkerFileFromMarkersInfoItem(ARTIST, unchanged)));
    }

    /**
     * Error paths: without network the screen says it cannot connect; a server error shows the
     * download-failed dialog. Either dialog's button closes the AR screen.
     */
    @Test
    public void noNetworkOrServerErrorReportsAndClosesScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ARViewActivity offline = openArScreen();
        AlertDialog offlineDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.msg_cant_download), shadowOf(offlineDialog).getMessage().toString());
        offlineDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        System.setProperty("kudanar.server_url", server.base + "down/");
        ARViewActivity failing = openArScreen();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != offlineDialog
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog errorDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.title_cant_download), shadowOf(errorDialog).getTitle().toString());
        assertFalse(CMSFileManager.getFileLocalMarkerJsonDetail().exists());
        errorDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failing.isFinishing());
    }

    /** Opens the AR screen as the app's AR page does, through EtgmARSDK.startUrl. */
    private static ARViewActivity openArScreen() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        EtgmARSDK.startUrl(page, 1000, "https://sp.fanclub.example/feature/fan_ar2?uid=u1&aid=a1&status=product");
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ARViewActivity.class.getName(), intent.getComponent().getClassName());
        ARViewActivity activity = Robolectric.buildActivity(ARViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ARMarkerFragment markerScreen(ARViewActivity activity) {
        return (ARMarkerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.arContentContainer);
    }

    private static List<MarkersInfoItem> savedMarkers() {
        return CMSUtilityFunctions.getLocalMarkerDetail().getArtistDatas().get(0).getMarkersInfo();
    }

    private static File contentFile(MarkersInfoItem marker) {
        return CMSFileManager.getContentFileFromMarkersInfoItem(ARTIST, marker, marker.getContentInfo().getContentFileDatas().get(0));
    }

    private static String served(String name) throws IOException {
        return bytes(new File(System.getProperty("project.root", "."), "stubs/server/data/ar/files/" + name));
    }

    private static String bytes(File file) throws IOException {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), "ISO-8859-1") : "(missing " + file.getName() + ")";
    }

    /** Runs the main looper (Retrofit, the downloads and the AR frames answer there) until done, for at most 20 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the AR screen");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
