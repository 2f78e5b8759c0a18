package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.ar.core.Pose;
import com.google.ar.core.StandInSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import studio.gallatec.kudanar.activitys.ARViewActivity;

/**
 * The host's AR steps (start command "ar:..."): what the device's camera and the AR web page would
 * hand the app here.
 * ar:page          the AR web page shown navigates to its AR link, as its AR button does; the
 *                  screen the page's client starts (the AR screen) is followed
 * ar:marker:NAME   the AR session's camera sees the image marker NAME
 * ar:plane         the AR session's camera sees a plane in front of it
 * ar:location:LAT,LNG  the device is at LAT,LNG (what its location service reports, MapsDevice)
 */
public final class ArSteps {
    static final String AR_LINK = "fanclubbrowsingutil://showARSDK";

    private ArSteps() {
    }

    static Activity step(Activity activity, String arg) {
        if (arg.equals("page")) {
            WebView page = shownWebView(activity.getWindow().getDecorView());
            if (page == null) {
                throw new IllegalStateException("no web page on screen");
            }
            WebViewClient client = shadowOf(page).getWebViewClient();
            client.shouldOverrideUrlLoading(page, AR_LINK);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null || started.getComponent() == null) {
                throw new IllegalStateException("the page started no screen for " + AR_LINK + " (is the AR page, app.web.ArWebFragment, shown?)");
            }
            device();
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
                return Robolectric.buildActivity(screen, started).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        } else if (arg.startsWith("marker:")) {
            session(activity).handAugmentedImage(arg.substring("marker:".length()));
        } else if (arg.equals("plane")) {
            session(activity).handPlane(Pose.makeTranslation(0f, -0.5f, -1f));
        } else if (arg.startsWith("location:")) {
            String[] at = arg.substring("location:".length()).split(",");
            MapsDevice.setLocation(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        } else {
            throw new IllegalArgumentException("unknown step ar:" + arg);
        }
        return activity;
    }

    /**
     * The device the AR screen runs on: OpenGL ES 3.0, and a media engine that plays any movie
     * file (10 s, 1280x720).
     */
    public static void device() {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x30000;
        shadowOf(app.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
            return new ShadowMediaPlayer.MediaInfo(10000, 0);
        });
    }

    /** The AR session of the AR screen (the stand-in where ARCore is not installed). */
    public static StandInSession session(Activity activity) {
        if (!(activity instanceof ARViewActivity)) {
            throw new IllegalStateException("not on the AR screen");
        }
        return (StandInSession) ((ARViewActivity) activity).getArFragment().getArSceneView().getSession();
    }

    private static WebView shownWebView(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = shownWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
