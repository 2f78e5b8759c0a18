package app.core;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ticket.web.WebViewFragment2;

/**
 * Activity results of the screens, chosen by kind; target must have the type that kind casts to.
 */
public final class DispatchCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 21: {
                // The file chooser opened by CustomViewChromeClient: the chosen files (null when
                // cancelled) go back to the page once.
                WebViewFragment2 fragment = (WebViewFragment2) target;
                ValueCallback<Uri[]> callback = fragment.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
                    fragment.filePathCallback = null;
                }
                break;
            }
            default:
                break;
        }
    }
}
