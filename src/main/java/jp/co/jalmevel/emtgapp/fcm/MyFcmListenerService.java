/*
 * Receives Firebase Cloud Messaging pushes and refreshed registration tokens. For each message it
 * first records that a push arrived. When the application component exists, it then marks the
 * bottom-bar icon as selected on the main thread. Finally it posts a notification whose tap target
 * comes from the message's "scheme" and "url" data keys. Request codes and notification ids come
 * from a counter that EmtgRepository persists and that is advanced under this service's lock. New
 * tokens go straight to PushTokenSender.
 */
package jp.co.jalmevel.emtgapp.fcm;

import timber.log.Timber;

import com.google.firebase.messaging.RemoteMessage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;
import java.util.Map;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.CustomSchemeActivity;
import jp.co.jalmevel.emtgapp.activities.PushActivity;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import push.PushTokenSender;

public class MyFcmListenerService extends FirebaseMessagingService {

    /**
     * Returns "" rather than null when the key is absent or its value is not a String, so callers
     * can test the result with TextUtils.isEmpty alone.
     */
    public static String getStringValue(String key, Map<String, String> map) {
        Object val = map.get(key);
        if (val instanceof String) {
            return (String) val;
        }
        return "";
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Map<String, String> extras = remoteMessage.getData();
        // Missing data becomes an empty map, so the logging below and every getStringValue lookup
        // work on a real map.
        if (extras == null) {
            extras = new HashMap<>();
        }
        Timber.d("from:" + from);
        Timber.d("data:" + extras.toString());

        // Saves the "push received" flag before any UI or notification work, so the flag is stored
        // even if a later step throws.
        new EmtgRepository(this.getApplicationContext()).savePushNotificationIncoming(true);

        EMTGApplication app = (EMTGApplication) getApplication();

        MainAtbComponent atbComponent = app.getComponent();
        // getComponent() can return null; the bottom bar is touched only when it is set, on the
        // main thread, as messages arrive on a background thread.
        if (atbComponent != null) {
            new Handler(Looper.getMainLooper()).post(() -> atbComponent.getBottomBar().getImageView().setSelected(true));
        }

        sendNotification(remoteMessage.getNotification(), extras);
    }

    /**
     * titleとmessageはnotificationの値を優先し、空ならdataの値を使う。
     */
    private void sendNotification(RemoteMessage.Notification notification, Map<String, String> extra) {
        String title = notification != null ? notification.getTitle() : null;
        if (TextUtils.isEmpty(title)) {
            title = getStringValue("title", extra);
        }
        String message = notification != null ? notification.getBody() : null;
        if (TextUtils.isEmpty(message)) {
            message = getStringValue("message", extra);
        }
        String scheme = getStringValue("scheme", extra);
        String url = getStringValue("url", extra);
        Timber.d(
                "sendNotification : " + title + ", body=" + message + ", scheme=" + scheme + ", url=" + url);

        // CustomScheme
        Intent intent = null;
        // The tap target is chosen in this order, with url winning over scheme. With only a
        // scheme, CustomSchemeActivity opens, falling back to PushActivity with "" if newIntent
        // returns null. With a url, such as scheme="a" and url="b", the target is always
        // PushActivity with "b".
        if (!TextUtils.isEmpty(scheme)) {
            intent = CustomSchemeActivity.newIntent(this, scheme);
        }

        if (intent == null) {
            intent = PushActivity.newIntent(this, "");
        }

        if (!TextUtils.isEmpty(url)) {
            intent = PushActivity.newIntent(this, url);
        }

        // Each notification gets its own request code, so FLAG_UPDATE_CURRENT does not overwrite
        // the extras in earlier notifications' PendingIntents.
        int requestCode = nextNotificationId();
        PendingIntent pendingIntent;
        // Android 12 (S) and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Create a default notification builder
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setTicker(message)
                        .setSmallIcon(R.drawable.notificationicon) // 小アイコン
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notificationicon)) // アイコン
                        .setContentIntent(pendingIntent);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        CharSequence channelName = getString(R.string.app_name);
        String channelDescription = getString(R.string.app_name);

        // The first argument is the channel id. It is the same app_name string given to the
        // builder above, which ties the notification to this channel.
        NotificationChannel channel = new NotificationChannel(
                channelDescription,
                channelName,
                NotificationManager.IMPORTANCE_HIGH);

        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);

        // This is a second call to the counter, so the notify id is one past the request code. For
        // example, a stored value of 4 gives request code 5 and notification id 6.
        int notificationId = nextNotificationId();
        Notification builtNotification = builder.build();
        notificationManagerCompat.notify(notificationId, builtNotification);
    }

    @Override
    public final void onNewToken(String newToken) {
        // Passes the new token, together with the application's data acquirer, to PushTokenSender.
        new PushTokenSender().send(this, ((EMTGApplication) getApplication()).getEmtgDataAcquirer(), newToken);
    }

    /**
     * Notification毎に一意のIndexを付与。
     */
    public final synchronized int nextNotificationId() {
        // Being synchronized on the service instance keeps this load, step and save sequence
        // atomic. For example, a stored 41 is saved and returned as 42, while Integer.MAX_VALUE
        // wraps to 0 instead of overflowing to a negative value.
        int notificationId = EmtgRepository.loadPushNotificationID(this);
        // 負の値またはINTの終端では0に戻す
        if (notificationId == Integer.MAX_VALUE || notificationId < 0) {
            notificationId = 0;
        } else {
            ++notificationId;
        }
        EmtgRepository.savePushNotificationID(this, notificationId);
        Timber.d("getNextNotificationId=" + notificationId);

        return notificationId;
    }
}
