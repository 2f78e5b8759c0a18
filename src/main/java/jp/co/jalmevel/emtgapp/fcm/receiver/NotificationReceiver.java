/*
 * Handles a broadcast by opening the deep link in the "niotif_url" extra through AppSession. When
 * the "noti_type" extra is true, it also logs a "push_pageview" select-content event for that url.
 */
package jp.co.jalmevel.emtgapp.fcm.receiver;

import timber.log.Timber;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

import app.common.AppSession;

import settings.ApiSettings;

public class NotificationReceiver extends BroadcastReceiver {

    public static final int INITIAL_ID = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Timber.e("Intent = null!");
            return;
        }

        // url may be null when the extra is missing; it is passed to openDeepLink unchanged.
        String url = intent.getStringExtra("niotif_url");
        AppSession.openDeepLink(context, url, false);
        // An absent "noti_type" extra counts as false, so only broadcasts that carry it set to
        // true are logged.
        if (intent.getBooleanExtra("noti_type", false) ) {
            AppUtils.logSelectContent("push_pageview", ApiSettings.toContentParam(url));
        }
    }

}
