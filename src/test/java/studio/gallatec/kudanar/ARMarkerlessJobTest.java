package studio.gallatec.kudanar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Pose;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Vector3;

import host.ArSteps;
import host.MapsDevice;
import host.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity;
import studio.gallatec.kudanar.config.EtgmARSDK;
import studio.gallatec.kudanar.fragments.markerless.ARMapMarkerlessFragment;
import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessFragment;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;

/**
 * The markerless screens from the AR screen's menu, against the stand-in AR server's
 * markerless list (an area-limited item with its area and guide, and a free movie item); the AR
 * session is the stand-in, handed a plane as the camera would find one; maps and location are
 * the host's stand-in (MapsDevice), handed the device's location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MapsDevice.Map.class, MapsDevice.Initializer.class, MapsDevice.ApiClientBuilder.class, MapsDevice.Locations.class})
public class ARMarkerlessJobTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        MapsDevice.reset();
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The menu's markerless list shows the served areas; the guide shows the area's guide. */
    @Test
    public void markerlessListShowsServedAreasAndGuide() throws Exception {
        ARViewActivity ar = openMarkerlessList();
        assertEquals(List.of("Markerless AR", "Station Square", "Area guide", "Dance Movie"), texts(ar.findViewById(R.id.arContentContainer)));

        tap(ar, "Area guide");
        DialogFragment guide = (DialogFragment) ar.getFragmentManager().findFragmentByTag("area_guide_dialog");
        TextView guideText = guide.getView().findViewById(R.id.areaGuideTextView);
        assertEquals("Stand by the clock in Station Square to play the movie.", guideText.getText().toString());
    }

    /**
     * Map: an area-limited item opens its map, which draws the item's served area; the device's
     * location decides: outside the area the popup says so and offers no play, inside it offers
     * play, which opens the markerless screen for the item. Leaving that screen within the item's
     * save window keeps its movie and records it in the area-save history.
     */
    @Test
    public void mapShowsServedAreaAndLocationDecidesPlay() throws Exception {
        ARViewActivity ar = openMarkerlessList();
        tap(ar, "Station Square");
        Fragment map = ar.getSupportFragmentManager().findFragmentById(R.id.arContentContainer);
        assertTrue(map instanceof ARMapMarkerlessFragment);
        View mapView = map.getView().findViewById(R.id.mapView);
        waitFor(() -> !MapsDevice.texts(mapView).isEmpty());
        assertEquals(List.of("[map] area 35.68120,139.76710 radius 300 m"), MapsDevice.texts(mapView));
        View popup = map.getView().findViewById(R.id.inAreaPopupLayout);
        TextView message = map.getView().findViewById(R.id.msgInAreaTextView);
        View play = map.getView().findViewById(R.id.playMarkerlessButton);
        assertEquals(View.GONE, popup.getVisibility());

        MapsDevice.setLocation(35.6900, 139.7671);
        waitFor(() -> popup.getVisibility() == View.VISIBLE);
        assertEquals(ar.getString(R.string.markerless_out_area), message.getText().toString());
        assertEquals(View.GONE, play.getVisibility());

        MapsDevice.setLocation(35.6822, 139.7671);
        waitFor(() -> play.getVisibility() == View.VISIBLE);
        assertEquals(ar.getString(R.string.markerless_in_area), message.getText().toString());
        play.performClick();
        idle();
        ARMarkerlessFragment screen = (ARMarkerlessFragment) ar.getSupportFragmentManager().findFragmentById(R.id.arContentContainer);
        waitFor(() -> ar.isMarkerlessTrackingEnabled);
        MarkersInfoItem item = screen.getMCurrentTrackingMarkersInfoItem();
        assertEquals("square_movie", item.getCode());

        // Leaving it inside the area's save window keeps the movie and records it in the area-save history
        ar.findViewById(R.id.btnNavigationBack).performClick();
        idle();
        List<HistoryItem> saved = CMSHistoryManager.getHistory().getMarkerlessAreaSaveItems();
        assertEquals(1, saved.size());
        assertEquals("square_movie", saved.get(0).getMarkersInfo().getCode());
        assertTrue(CMSFileManager.getContent3DMovieFileFromMarkersInfoItem(7, item).exists());
    }

    /**
     * A free markerless item downloads its movie; when the session finds a plane the movie
     * plays on the video model placed there, facing the camera; pinch and twist scale and turn it;
     * the shutter saves a photo of the scene and opens its preview.
     */
    @Test
    public void markerlessMoviePlacedOnFoundPlaneScalesAndTurns() throws Exception {
        ARViewActivity ar = openMarkerlessList();
        tap(ar, "Dance Movie");
        ARMarkerlessFragment screen = (ARMarkerlessFragment) ar.getSupportFragmentManager().findFragmentById(R.id.arContentContainer);
        waitFor(() -> ar.isMarkerlessTrackingEnabled);
        File movie = CMSFileManager.getContent3DMovieFileFromMarkersInfoItem(7, screen.getMCurrentTrackingMarkersInfoItem());
        assertTrue(movie.exists());
        // a twist or a tap on the scene before a plane is found has nothing to turn
        screen.onRotateAR(90f);
        screen.onClickAR();

        ArSteps.session(ar).handPlane(Pose.makeTranslation(0.2f, -0.5f, -1.5f));
        waitFor(() -> ar.mMarkerlessTrackingNode != null);
        Node anchor = ar.mMarkerlessTrackingNode;
        Vector3 at = anchor.getWorldPosition();
        assertEquals("placed at the plane", List.of(0.2f, -0.5f, -1.5f), List.of(at.x, at.y, at.z));
        Node video = anchor.getChildren().get(0);
        assertNotNull(ar.plainVideoModel);
        assertSame(ar.plainVideoModel, video.getRenderable());
        ShadowMediaPlayer player = shadowOf(ar.mCurrentMediaPlayer);
        assertEquals(DataSource.toDataSource(movie.getAbsolutePath()), player.getDataSource());
        assertTrue(ar.mCurrentMediaPlayer.isPlaying());

        screen.onScaleAR(2f);
        assertEquals(2f, anchor.getLocalScale().z, 1e-4);
        assertEquals(2f * 720 / 1280, anchor.getLocalScale().y, 1e-4);
        float before = anchor.getWorldRotation().y;
        screen.onRotateAR(90f);
        assertTrue(Math.abs(anchor.getWorldRotation().y - before) > 0.1f);

        screen.getView().findViewById(R.id.btnCamera).performClick();
        waitFor(() -> shadowOf(ar).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(ar).getNextStartedActivityForResult().intent;
        assertEquals(PreviewImageDialogActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("image_cache_path")).exists());
    }

    private static ARViewActivity openMarkerlessList() throws Exception {
        ArSteps.device();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        EtgmARSDK.startUrl(page, 1000, "fanclubbrowsingutil://showARSDK?uid=u1&aid=a1&status=product");
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        ARViewActivity ar = Robolectric.buildActivity(ARViewActivity.class, intent).setup().get();
        idle();
        ar.findViewById(R.id.btnDrawerToggle).performClick();
        ar.findViewById(R.id.arMenuMarkerless).performClick();
        waitFor(() -> texts(ar.findViewById(R.id.arContentContainer)).contains("Dance Movie"));
        return ar;
    }

    private static void tap(Activity activity, String text) throws Exception {
        View row = find(activity.findViewById(R.id.arContentContainer), text);
        assertNotNull("no row " + text, row);
        row.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper (downloads answer there, the AR frames come every few ms) until done, for at most 20 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the AR screen");
            }
            idle();
            Thread.sleep(20);
        }
    }
}
