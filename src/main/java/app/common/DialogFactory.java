package app.common;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the dialogs built with {@link AlertDialogBuilder}, so that they can be closed when the
 * screen goes away.
 */
public final class DialogFactory {
    public static final DialogFactory instance = new DialogFactory();

    private final ArrayList<WeakReference<Dialog>> dialogs = new ArrayList<>();

    private DialogFactory() {
    }

    synchronized void register(Dialog dialog) {
        dialogs.add(new WeakReference<>(dialog));
    }

    /** closes the dialog built last, if it is still shown */
    public synchronized void dismiss() {
        if (!dialogs.isEmpty()) {
            Dialog dialog = dialogs.remove(dialogs.size() - 1).get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /** closes every dialog still shown */
    public synchronized void dismissAll() {
        while (!dialogs.isEmpty()) {
            dismiss();
        }
    }

    /**
     * AlertDialog builder whose dialogs DialogFactory keeps. params.cancelable is applied when the
     * dialog is built.
     */
    public static class AlertDialogBuilder extends AlertDialog.Builder {
        public final Params params = new Params();

        public AlertDialogBuilder(Context context) {
            super(context);
        }

        public AlertDialogBuilder setMessageId(int messageId) {
            setMessage(messageId);
            return this;
        }

        public AlertDialogBuilder setTitleResource(int titleId) {
            setTitle(titleId);
            return this;
        }

        @Override
        public AlertDialog create() {
            setCancelable(params.cancelable);
            AlertDialog dialog = super.create();
            instance.register(dialog);
            return dialog;
        }

        public AlertDialog build() {
            return create();
        }

        public static final class Params {
            public boolean cancelable = true;
        }
    }
}
