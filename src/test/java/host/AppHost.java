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
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
 * system property "steps" (';'-separated): tap:TEXT, id:VIEW_ID, back, link:URL, page:URL,
 * wait:SECONDS, resume, ar:page|marker:NAME|plane|location:LAT,LNG (ArSteps), form:NAME=VALUE&... (submits the form of
 * the web page on screen, see WebPages), push:URL, notification, scan:TEXT, permission:allow|deny.
 * What the app hands to another app is printed as "[opens] ACTION DATA".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {MapsDevice.Map.class, MapsDevice.Initializer.class, MapsDevice.ApiClientBuilder.class, MapsDevice.Locations.class})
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

    /** What the user has allowed before the start: what the start asks for (phone state for the device id, notifications). */
    public static String[] allowed = {"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS",
            "android.permission.POST_NOTIFICATIONS"};

    /** Starts the launcher activity, with data when a link opens the app. */
    public static ActivityController<? extends Activity> launch(Uri data) throws Exception {
        DeviceKeyStore.install();
        // the manifest's FirebaseInitProvider, which Android creates with the process (Robolectric does not)
        if (com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                    RuntimeEnvironment.getApplication().getPackageName() + ".firebaseinitprovider");
        }
        // Android creates the manifest's content providers at the start; Robolectric only when asked (Picasso's keeps the context)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "jp.co.jalmevel.emtgapp.com.squareup.picasso");
        // the device's own id, which every device has (Robolectric's has none)
        if (android.provider.Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) == null) {
            android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5e0c3a9d71b24f68");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(allowed);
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
        remember(controller.setup());
        settle(3000);
        return controller;
    }

    public static Activity step(Activity activity, String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            tap(activity, arg);
        } else if (step.startsWith("id:")) {
            int id = activity.getResources().getIdentifier(arg, "id", activity.getPackageName());
            View v = id == 0 || dialogView() == null ? null : top(dialogView(), x -> x.getId() == id);
            v = v != null || id == 0 ? v : top(activity.getWindow().getDecorView(), x -> x.getId() == id);
            if (v == null) {
                throw new IllegalStateException("no view with id " + arg);
            }
            click(v);
        } else if (step.startsWith("push:")) {
            // a push message with the link URL arrives: the push service hands it to the app's
            // messaging service (the manifest's MESSAGING_EVENT service), which shows a notification
            Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("google.message_id", "m" + System.nanoTime()).putExtra("from", "host")
                    .putExtra("title", "push").putExtra("message", arg).putExtra("url", arg);
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName());
            String service = activity.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
            ((com.google.firebase.messaging.FirebaseMessagingService) Robolectric
                    .buildService(Class.forName(service).asSubclass(android.app.Service.class)).create().get())
                    .handleIntent(message);
            for (android.app.Notification n : notifications(activity)) {
                System.out.println("  notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                        + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + " (channel " + n.getChannelId() + ")");
            }
        } else if (step.equals("notification")) {
            // the user taps the newest notification: its intent starts what it names
            List<android.app.Notification> shown = notifications(activity);
            if (shown.isEmpty()) {
                throw new IllegalStateException("no notification is shown");
            }
            shown.get(shown.size() - 1).contentIntent.send();
            activity = follow(activity);
        } else if (step.startsWith("scan:")) {
            // the scanner on screen reads a code with the text: the library's decoder hands the
            // result to the scanner view's result handler
            View scanner = find(activity.getWindow().getDecorView(), com.journeyapps.barcodescanner.BarcodeView.class);
            if (scanner == null) {
                throw new IllegalStateException("no scanner on screen");
            }
            java.lang.reflect.Field handler = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("resultHandler");
            handler.setAccessible(true);
            com.google.zxing.Result read = new com.google.zxing.Result(arg, null, null, com.google.zxing.BarcodeFormat.QR_CODE);
            android.os.Message.obtain((android.os.Handler) handler.get(scanner), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                    new com.journeyapps.barcodescanner.BarcodeResult(read, null)).sendToTarget();
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.equals("resume")) {
            // the user leaves the app and comes back to it: paused, stopped, restarted, started and resumed
            if (!controllers.containsKey(activity)) {
                throw new IllegalStateException("the host did not start " + activity);
            }
            controllers.get(activity).pause().stop().restart().resume();
        } else if (step.equals("scroll")) {
            // the user scrolls the list on screen down by its height
            scroll(activity.getWindow().getDecorView());
        } else if (step.startsWith("type:")) {
            // the user types the text into the text field on screen (a dialog's first)
            View field = dialogView() == null ? null : find(dialogView(), android.widget.EditText.class);
            field = field != null ? field : find(activity.getWindow().getDecorView(), android.widget.EditText.class);
            if (field == null) {
                throw new IllegalStateException("no text field on screen");
            }
            ((TextView) field).setText(arg);
        } else if (step.startsWith("form:")) {
            WebPages.submit(webRoot(activity), arg);
        } else if (step.startsWith("link:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setClass(activity, activity.getClass());
            if (singleTask(activity)) {
                newIntent(activity, intent);
            } else {
                activity.startActivity(intent);
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (started != null) {
                    activity = remember(Robolectric.buildActivity(activity.getClass(), started).setup());
                }
            }
        } else if (step.startsWith("ar:")) {
            activity = ArSteps.step(activity, arg);
        } else if (step.startsWith("page:")) {
            page(activity, arg);
            settle(500);
            // a page that starts the app's own running singleTask activity hands it the intent
            Intent started = shadowOf(activity).peekNextStartedActivity();
            if (started != null && started.getComponent() != null && singleTask(activity)
                    && started.getComponent().getClassName().equals(activity.getClass().getName())) {
                newIntent(activity, shadowOf(activity).getNextStartedActivity());
            }
        } else if (step.startsWith("permission:")) {
            // the user answers the app's latest permission request: permission:allow or permission:deny
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked == null) {
                throw new IllegalStateException("the app asked for no permission");
            }
            int[] results = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(results, arg.equals("allow") ? 0 : -1);
            if (arg.equals("allow")) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            }
            // the system's permission screen hands its answer back as an activity result
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(arg) * 1000);
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(2000);
        return activity;
    }

    /** the controllers of the activities that the host started, which the step resume moves as a device does */
    static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.WeakHashMap<>();

    static Activity remember(ActivityController<? extends Activity> controller) {
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    static boolean singleTask(Activity activity) throws Exception {
        return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode
                == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
    }

    /** A running singleTask activity gets the intent itself, as on a device (paused, new intent, resumed). */
    static void newIntent(Activity activity, Intent intent) {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(activity);
        in.callActivityOnNewIntent(activity, intent);
        in.callActivityOnResume(activity);
    }

    /**
     * The web page on screen goes to the URL, as a tap on its link would: the page's web client
     * decides first (the app's close and scheme links), else the web view loads it.
     */
    public static void page(Activity activity, String url) {
        List<WebView> views = new ArrayList<>();
        webViews(webRoot(activity), views);
        if (views.isEmpty()) {
            throw new IllegalStateException("no web page on screen");
        }
        // as a tap does: the client's request form decides (by default it asks the URL form)
        WebPages.go(views.get(views.size() - 1), url);
    }

    static void webViews(View v, List<WebView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof WebView) {
            out.add((WebView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                webViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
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

    /** the notifications the app shows, oldest first */
    public static List<android.app.Notification> notifications(Activity activity) {
        return shadowOf((android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    /** Builds the activities started from the app (each one that only hands on to the next), to the one that stays. */
    public static Activity follow(Activity activity) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && started.getComponent() != null) {
            try {
                activity = remember(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            started = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        return activity;
    }

    static View find(View v, Class<?> type) {
        if (!v.isShown()) {
            return null;
        }
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text. */
    public static void tap(Activity activity, String text) {
        View v = dialogView() == null ? null : find(dialogView(), text);
        v = v != null ? v : find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new IllegalStateException("no visible view shows \"" + text + "\"");
        }
        click(v);
    }

    static void click(View v) {
        while (v != null && !v.isClickable()) {
            // a label on a button takes no taps: the finger's touch goes on to what lies under it
            View under = v.getParent() instanceof ViewGroup ? under((ViewGroup) v.getParent(), v) : null;
            v = under != null ? under : v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new IllegalStateException("nothing clickable there");
        }
        v.performClick();
    }

    /** The top-most shown clickable sibling drawn under the view that holds the view's centre, or null. */
    static View under(ViewGroup parent, View v) {
        int x = v.getLeft() + v.getWidth() / 2, y = v.getTop() + v.getHeight() / 2;
        for (int i = parent.indexOfChild(v) - 1; i >= 0; i--) {
            View c = parent.getChildAt(i);
            if (c.isShown() && c.isClickable() && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                return c;
            }
        }
        return null;
    }

    static boolean scroll(View v) {
        if (!v.isShown()) {
            return false;
        }
        if (v.canScrollVertically(1)) {
            v.scrollBy(0, v.getHeight());
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (scroll(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static View find(View v, String text) {
        return top(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()) && !shrunk(x)
                || text.contentEquals(String.valueOf(x.getContentDescription())));
    }

    /**
     * A view laid out to nothing, as a word laid over a hidden button is: no one sees or taps it. A
     * view whose new text waits for its next layout is not counted.
     */
    static boolean shrunk(View v) {
        return v.isLaidOut() && !v.isLayoutRequested() && v.getWidth() == 0 && v.getHeight() == 0;
    }

    /** The top-most shown view that matches, as a finger finds it: later children lie over earlier ones. */
    static View top(View v, java.util.function.Predicate<View> match) {
        if (!v.isShown()) {
            return null;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = top(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return match.test(v) ? v : null;
    }

    /** The window whose web page is on top: a dialog's (a bottom sheet's) when it shows one, else the activity's. */
    static View webRoot(Activity activity) {
        View dialog = dialogView();
        return dialog != null && find(dialog, WebView.class) != null ? dialog : activity.getWindow().getDecorView();
    }

    /** The window of the dialog on screen (the latest one shown), or null. */
    public static View dialogView() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // a closed dialog uncovers the one shown before it (a sheet under its message)
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && (dialog == null || !dialog.isShowing()); i--) {
            dialog = shown.get(i);
        }
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    static boolean outside(Activity activity, Intent intent) {
        if (intent.getComponent() != null) {
            return !intent.getComponent().getPackageName().equals(activity.getPackageName());
        }
        for (ResolveInfo r : activity.getPackageManager().queryIntentActivities(intent, 0)) {
            if (r.activityInfo.packageName.equals(activity.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        return intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                + (text != null ? " text=" + text : "") + (inner != null ? " -> " + describe(inner) : "");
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
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && !shrunk(v)) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.webkit.WebView) {
            out.addAll(WebPages.texts((android.webkit.WebView) v));
        }
        if (v instanceof com.google.android.gms.maps.MapView) {
            out.addAll(MapsDevice.texts(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static void show(Activity activity, int n, String step) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + n + ": " + step + " (" + activity.getClass().getSimpleName() + ")"
                + (activity.isFinishing() ? " [finishing]" : ""));
        // what the app handed to another app (browser, store, mail, LINE) has left it
        Intent next;
        while ((next = shadowOf(activity).peekNextStartedActivity()) != null && outside(activity, next)) {
            next = shadowOf(activity).getNextStartedActivity();
            String[] asked = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println(asked != null ? "  [asks] " + String.join(", ", asked) + " (answer: permission:allow or permission:deny)"
                    : "  [opens] " + describe(next));
        }
        for (String t : texts(root)) {
            System.out.println("  " + t);
        }
        for (String t : dialogView() == null ? new ArrayList<String>() : texts(dialogView())) {
            System.out.println("  [dialog] " + t);
        }
        save(root, "screen-" + n);
        if (dialogView() != null) {
            save(dialogView(), "screen-" + n + "-dialog");
        }
    }

    /** Saves what the window shows to target/screens/NAME.png. */
    static void save(View root, String name) throws Exception {
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("project.root", ".") + "/target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  [screenshot " + file.getAbsolutePath() + "]");
        }
    }
}
