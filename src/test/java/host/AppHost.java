package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host of the start command (README): starts the stand-in servers, launches the launcher
 * activity as Android would (Application, then the activity), prints the visible texts of the
 * screen, saves a screenshot under target/screens/, and takes the user's next steps from the
 * system property "steps" (';'-separated): tap:TEXT, id:VIEW_ID, back, link:URL, wait:SECONDS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    static StubServer server;

    /** Runs before Robolectric creates the Application, which reads the base-URL settings. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void run() throws Exception {
        Activity activity = launch(null).get();
        show(activity, 0, "start");
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            activity = step(activity, step.trim());
            show(activity, ++n, step.trim());
        }
    }

    /** Starts the launcher activity, with data when a link opens the app. */
    public static ActivityController<? extends Activity> launch(Uri data) throws Exception {
        DeviceKeyStore.install();
        // Android creates the manifest's content providers at the start; Robolectric only when asked (Picasso's keeps the context)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "jp.co.jalmevel.emtgapp.com.squareup.picasso");
        // the user has allowed what the start asks for (phone state for the device id, notifications)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_PHONE_NUMBERS", "android.permission.POST_NOTIFICATIONS");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        if (data != null) {
            main = new Intent(Intent.ACTION_VIEW, data);
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(launcher, main.setClassName(RuntimeEnvironment.getApplication(), launcher.getName()));
        controller.setup();
        settle(3000);
        return controller;
    }

    static Activity step(Activity activity, String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            View v = find(activity.getWindow().getDecorView(), arg);
            if (v == null) {
                throw new IllegalStateException("no visible view shows \"" + arg + "\"");
            }
            click(v);
        } else if (step.startsWith("id:")) {
            int id = activity.getResources().getIdentifier(arg, "id", activity.getPackageName());
            View v = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
            if (v == null) {
                throw new IllegalStateException("no view with id " + arg);
            }
            click(v);
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("link:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setClass(activity, activity.getClass());
            activity.startActivity(intent);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                activity = Robolectric.buildActivity(activity.getClass(), started).setup().get();
            }
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(arg) * 1000);
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(2000);
        return activity;
    }

    /** Runs the main looper, the app's clock going with real time, for the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new IllegalStateException("nothing clickable there");
        }
        v.performClick();
    }

    static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (text.contentEquals(String.valueOf(v.getContentDescription()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static void show(Activity activity, int n, String step) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + n + ": " + step + " (" + activity.getClass().getSimpleName() + ")");
        for (String t : texts(root)) {
            System.out.println("  " + t);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("project.root", ".") + "/target/screens/screen-" + n + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  [screenshot " + file.getAbsolutePath() + "]");
        }
    }
}
