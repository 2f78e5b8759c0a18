/*
 * Event reporting how a custom alert dialog ended, as one of three codes.
 */
package jp.quatedor.emtgecmodule.model.event

class CustomAlertDialogActionEvent(val actionCause: Int) : IEvent {
    companion object {
        const val POSITIVE_BUTTON_PRESSED = 1
        const val NEGATIVE_BUTTON_PRESSED = 2
        const val DIALOG_DISMISS = 3
    }
}
