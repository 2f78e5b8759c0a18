/*
 * A dialog contract that callers can show and then dismiss.
 */
package jp.quatedor.emtgecmodule.utility

interface ICustomAlertDialog {
    fun show()
    fun dismiss()
}
