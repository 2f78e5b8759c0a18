/*
 * Builds and shows alert dialogs from string resources or strings, and keeps at most one dialog
 * shown through CustomAlertDialog.show on screen at a time. CustomBuilder wraps button listeners
 * and installs a dismiss listener that posts CustomAlertDialogActionEvent(3) on the event bus and
 * clears the shared currentDialog. CustomAlertDialog.show dismisses whatever currentDialog holds,
 * then shows itself and takes its place. The dismissed flag, shared by show, clear and that
 * listener, marks dialogs the code dismissed itself, so a late callback cannot null out a newer
 * currentDialog. showMakeCallDialog uses a plain builder and stays outside this tracking.
 */
package jp.quatedor.emtgecmodule.utility

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.model.event.CustomAlertDialogActionEvent
import jp.quatedor.emtgecmodule.model.event.EventBusModel

object DialogUtil {

    // Dialog currently on screen; showing another one dismisses it first.
    private var currentDialog: CustomAlertDialog? = null

    /**
     * Message-only dialog with one button; setCancelable(false) means back presses and outside
     * taps do not close it, only the button or code.
     */
    fun showDialog(context: Context, message: Int, positive: Int, positiveListener: DialogInterface.OnClickListener?) {
        CustomBuilder(context).apply {
            setMessage(message)
            setCancelable(false)
            setPositiveButton(positive, positiveListener)
        }.buildAlertDialog().show()
    }

    /**
     * Same as the one-button variant plus a negative button; when shown it still replaces any
     * currentDialog.
     */
    fun showDialog(context: Context, message: Int, positive: Int, positiveListener: DialogInterface.OnClickListener?, negative: Int, negativeListener: DialogInterface.OnClickListener?) {
        CustomBuilder(context).apply {
            setMessage(message)
            setCancelable(false)
            setPositiveButton(positive, positiveListener)
            setNegativeButton(negative, negativeListener)
        }.buildAlertDialog().show()
    }

    /**
     * Title and message may be null and are passed to the builder as they are.
     */
    fun showDialog(context: Context, title: String?, message: String?, positive: Int, positiveListener: DialogInterface.OnClickListener?) {
        createAlertDialog(context, title, message, positive, positiveListener).show()
    }

    /**
     * Resolves both string resources first, then takes the same path as the string overload.
     */
    fun showDialog(context: Context, title: Int, message: Int, positive: Int, positiveListener: DialogInterface.OnClickListener?) {
        createAlertDialog(context, context.getString(title), context.getString(message), positive, positiveListener).show()
    }

    /**
     * Shared by the string-based overloads and createDefaultAlertDialog; building through
     * buildAlertDialog gives the dialog dismiss tracking, and the caller decides when to show it.
     */
    private fun createAlertDialog(context: Context, title: String?, message: String?, positiveResourceId: Int, listener: DialogInterface.OnClickListener?): CustomAlertDialog {
        val builder = CustomBuilder(context)
        builder.setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveResourceId, listener)
        return builder.buildAlertDialog()
    }

    /**
     * Synchronized on the DialogUtil object. Setting dismissed before dismissing keeps the dismiss
     * listener from also touching currentDialog, which is nulled here directly; with nothing
     * tracked it only leaves currentDialog null.
     */
    @Synchronized
    fun clear() {
        currentDialog?.also {
            it.dismissed = true
            it.dialog.dismiss()
        }
        currentDialog = null
    }

    /**
     * Returns an unshown dialog whose text is always the network-error title and message. With a
     * negative label both buttons are set directly; otherwise createAlertDialog builds a single
     * button, the close label by default.
     */
    fun createDefaultAlertDialog(context: Context, errorInfo: ErrorFactory.ErrorInfo, positive: Int = R.string.dialog_error_btn_close, positiveListener: DialogInterface.OnClickListener? = null, negative: Int? = null, negativeListener: DialogInterface.OnClickListener? = null): ICustomAlertDialog {
        return if (negative != null) {
            val builder = CustomBuilder(context).apply {
                setTitle(R.string.dialog_network_error_title)
                setMessage(R.string.dialog_network_error_msg)
                setCancelable(false)
                setPositiveButton(positive, positiveListener)
                setNegativeButton(negative, negativeListener)
            }
            builder.buildAlertDialog()
        } else
            createAlertDialog(
                context, context.getString(R.string.dialog_network_error_title),
                context.getString(R.string.dialog_network_error_msg), positive, positiveListener
            )
    }

    /**
     * Does nothing when context is null. Uses the plain AlertDialog.Builder, so the dialog stays
     * cancelable, never becomes currentDialog and posts no dismiss event.
     */
    fun showMakeCallDialog(context: Context?, telNum: String?, callListener: DialogInterface.OnClickListener?) {
        if (context != null) {
            AlertDialog.Builder(context).apply {
                setMessage(telNum)
                setPositiveButton(R.string.common_make_a_call, callListener)
                setNegativeButton(R.string.common_cancel, null)
            }.create().show()
        }
    }

    /**
     * Holds the wrapper the listener belongs to, so onDismiss can read and set its dismissed flag.
     */
    abstract class CustomDismissListener : DialogInterface.OnDismissListener {
        var customAlertDialog: CustomAlertDialog? = null
    }

    /**
     * Builder whose button setters wrap listeners and whose buildAlertDialog adds dismiss
     * tracking; create() is not overridden here, so calling it directly skips that tracking.
     */
    class CustomBuilder(context: Context) : AlertDialog.Builder(context) {

        /**
         * The listener is registered before super.create() so the built dialog carries it. Each
         * dismiss posts the event, but currentDialog is cleared only for a dialog not yet flagged,
         * because show and clear already handle currentDialog for the dialogs they flag.
         */
        fun buildAlertDialog(): CustomAlertDialog {
            val listener = object : CustomDismissListener() {
                override fun onDismiss(dialog: DialogInterface) {
                    EventBusModel.getInstance().send(
                        CustomAlertDialogActionEvent(3)
                    )
                    // Locks the listener object. The flag check stops an old dialog's dismiss
                    // callback from nulling currentDialog if it runs after a newer dialog was
                    // stored there.
                    synchronized(this) {
                        customAlertDialog?.also {
                            if (!it.dismissed) {
                                currentDialog = null
                                it.dismissed = true
                            }
                        }
                    }
                }
            }
            setOnDismissListener(listener)
            // Callers must show through this wrapper for currentDialog to be updated.
            val alertDialog = CustomAlertDialog(super.create())
            // Set after construction: the listener had to exist before create(), and the wrapper
            // needs the created dialog.
            listener.customAlertDialog = alertDialog
            return alertDialog

        }

        /**
         * Resolves the resource to text and routes through the CharSequence overload so both paths
         * get the same wrapping.
         */
        override fun setNegativeButton(
            textId: Int,
            listener: DialogInterface.OnClickListener?
        ): AlertDialog.Builder {
            setNegativeButton(context.getText(textId), listener)
            return this
        }

        // Button clicks go through a wrapping listener.
        override fun setNegativeButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener?
        ): AlertDialog.Builder {
            // A null listener turns into a lambda that does nothing; the button still closes the
            // dialog, as AlertDialog buttons do by default.
            super.setNegativeButton(text) { dialog, which -> listener?.onClick(dialog, which) }
            return this
        }

        override fun setPositiveButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener?
        ): AlertDialog.Builder {
            // Same wrapping as the negative button, so a null listener is tolerated here too.
            super.setPositiveButton(text) { dialog, which -> listener?.onClick(dialog, which) }
            return this
        }

        /**
         * Resolves the string resource and delegates to the CharSequence overload.
         */
        override fun setPositiveButton(
            textId: Int,
            listener: DialogInterface.OnClickListener?
        ): AlertDialog.Builder {
            setPositiveButton(context.getText(textId), listener)
            return this
        }
    }

    /**
     * Exposes the AlertDialog through ICustomAlertDialog and records whether it has been dismissed
     * through show, clear or the dismiss listener.
     */
    class CustomAlertDialog constructor(val dialog: AlertDialog) : ICustomAlertDialog {
        /**
         * Starts false and is only ever set to true.
         */
        var dismissed: Boolean = false

        /**
         * Synchronized on this wrapper, not on DialogUtil. It flags the previous currentDialog
         * before dismissing it, so that dialog's listener leaves currentDialog alone, then shows
         * this dialog and stores it.
         */
        @Synchronized
        override fun show() {
            currentDialog?.also {
                it.dismissed = true
                it.dialog.dismiss()
            }
            dialog.show()
            currentDialog = this
        }

        /**
         * Skips dialogs already flagged. For an unflagged one, the dismiss listener then sets the
         * flag and clears currentDialog.
         */
        override fun dismiss() {
            if(!dismissed){
                dialog.dismiss()
            }
        }
    }
}
