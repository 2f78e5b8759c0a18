/*
 * Shows the default custom dialog layout with the passcode field hidden. The text comes from
 * companion fields filled by setDialogText before the dialog is shown. A tap on either button is
 * reported to an assigned listener together with the stored tag, and an empty button label hides
 * that button.
 */
package jp.soltara.tixpluslib.ticket

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.soltara.tixpluslib.R

public class DialogForActivity : DialogFragment() {

    /**
     * Both callbacks receive the tag that was given to setDialogText, not the fragment tag.
     */
    interface DialogListenerForActivity {
        public fun onDialogNegativeClick(dialog: DialogFragment, tag: String)

        public fun onDialogPositiveClick(dialog: DialogFragment, tag: String)
    }

    /**
     * Must be assigned before a button is tapped; otherwise the click throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listener : DialogListenerForActivity

    public override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val inflater = getLayoutInflater()
        val layout = inflater.inflate(R.layout.view_custom_dialog_tix, null)
        val builder = AlertDialog.Builder(requireContext())
        val passcodeEditText = layout.findViewById<EditText>(R.id.passcode_edit_text)!!
        passcodeEditText.visibility = View.GONE
        layout.findViewById<TextViewWrap>(R.id.dialog_title_text)!!.text = mTitle
        layout.findViewById<TextViewWrap>(R.id.dialog_message_text)!!.text = mMessage
        val negativeButton = layout.findViewById<TextViewWrap>(R.id.negative_button)!!
        if(mNegative == ""){
            negativeButton.visibility = View.GONE
        }else{
            negativeButton.visibility = View.VISIBLE
            negativeButton.text = mNegative
        }
        val positiveButton = layout.findViewById<TextViewWrap>(R.id.positive_button)!!
        if(mPositive == ""){
            positiveButton.visibility = View.GONE
        }else {
            positiveButton.visibility = View.VISIBLE
            positiveButton.text = mPositive
        }
        builder.setView(layout)
        builder.create()
        val dialog = builder.create()
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)

        // The positive button dismisses before notifying the listener, while the negative button
        // notifies first and then dismisses.
        positiveButton.setOnClickListener {
            dialog.dismiss()
            listener.onDialogPositiveClick(this, mTag)
        }
        negativeButton.setOnClickListener {
            listener.onDialogNegativeClick(this, mTag)
            dialog.dismiss()
        }

        return dialog
    }
    public fun setDialogText(tag: String, title: String, message: String, positive: String, negative: String) {
        mTag = tag
        mTitle = title
        mMessage = message
        mPositive = positive
        mNegative = negative
    }

    /**
     * These are shared across instances, so the last setDialogText call decides the content of
     * whichever dialog is created next.
     */
    companion object {
        public var mTitle: String = ""
        public var mMessage: String = ""
        public var mPositive: String = ""
        public var mNegative: String = ""
        public var mTag: String = ""
    }

}
