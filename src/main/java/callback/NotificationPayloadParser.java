package callback;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.splash.SplashFragment;
import io.reactivex.schedulers.Schedulers;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import settings.ApiSettings;
import timber.log.Timber;

/**
 * Start-up callbacks, chosen by kind. 10: the messaging token has been fetched for MainActivity;
 * it is stored and registered with the server. 16: the splash movie has ended; the splash closes
 * now if the menu has arrived, or as soon as it does (a movie that fails to play counts as ended).
 */
public final class NotificationPayloadParser implements OnCompleteListener<String>, Player.Listener {
    public final Object target;
    public final int kind;

    public NotificationPayloadParser(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (kind != 10) {
            return;
        }
        if (!task.isSuccessful()) {
            Timber.w(task.getException(), "getToken failed");
            return;
        }
        MainActivity activity = (MainActivity) target;
        String token = task.getResult();
        activity.repository.storeFcmDeviceToken(token);
        ((EMTGApplication) activity.getApplication()).getEmtgDataAcquirer()
                .postRegistrationIdObservable(token)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> Timber.d("registration onNext() " + response),
                        error -> Timber.e("registration onError() " + error));
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (kind != 16 || playbackState != Player.STATE_ENDED) {
            return;
        }
        SplashFragment splash = (SplashFragment) target;
        if (ApiSettings.instance.versionViewModel != null) {
            splash.checkForceUpdate();
        } else {
            // setVersionInfo closes the splash once the menu is there
            splash.startPending = true;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // a splash movie that cannot be played ends like one that has finished
        Timber.e("splash movie onError() " + error);
        onPlaybackStateChanged(Player.STATE_ENDED);
    }
}
