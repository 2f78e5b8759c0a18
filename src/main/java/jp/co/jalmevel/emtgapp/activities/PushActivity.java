package jp.co.jalmevel.emtgapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a tapped push notification: hands the notification's URL to MainActivity (extra
 * fanapp_niotif_url, read by its handleIntentUrl), starting the app like the launcher does.
 */
public class PushActivity extends Activity {
    private static final String EXTRA_URL = "fanapp_niotif_url";

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, PushActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(CustomSchemeActivity.mainIntent(this, EXTRA_URL, getIntent().getStringExtra(EXTRA_URL)));
        finish();
    }
}
