package jp.co.jalmevel.emtgapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a tapped push notification that carries one of the app's own scheme links: hands the
 * link to MainActivity (extra fanapp_custom_scheme, read by its handleIntentUrl), starting the app
 * like the launcher does.
 */
public class CustomSchemeActivity extends Activity {
    private static final String EXTRA_SCHEME = "fanapp_custom_scheme";

    public static Intent newIntent(Context context, String scheme) {
        Intent intent = new Intent(context, CustomSchemeActivity.class);
        intent.putExtra(EXTRA_SCHEME, scheme);
        return intent;
    }

    /** MainActivity's launch intent with the link under the given extra, as MainActivity.createNotificationIntent builds it */
    static Intent mainIntent(Context context, String extra, String url) {
        Intent intent = new Intent();
        intent.setClassName(context, "jp.co.jalmevel.emtgapp.activities.MainActivity");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra(extra, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(mainIntent(this, EXTRA_SCHEME, getIntent().getStringExtra(EXTRA_SCHEME)));
        finish();
    }
}
