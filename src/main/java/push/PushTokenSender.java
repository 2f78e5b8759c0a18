package push;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;
import timber.log.Timber;

/**
 * Registers a new push token with the app's server (common/v1/push/regist), as the start-up
 * token fetch does.
 */
public class PushTokenSender {
    public void send(Context context, EmtgDataAcquirer emtgDataAcquirer, String token) {
        emtgDataAcquirer.postRegistrationIdObservable(token)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> Timber.d("registration onNext() " + response),
                        error -> Timber.e("registration onError() " + error));
    }
}
