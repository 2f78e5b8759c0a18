/*
 * Shows a dialog whose line and mail buttons pass the stored message to another app, and whose
 * close button only dismisses it. createInstance packs the texts into an arguments bundle,
 * onCreate copies them into the fields, and onCreateDialog wires the buttons to the companion
 * functions, which read the message from the fragment they are given. Each share function
 * dismisses the dialog after the launch attempt, whether or not an app was found.
 */
package jp.soltara.tixpluslib.ticket

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import jp.soltara.tixpluslib.R

class ShareDialogFragment : DialogFragment() {
    private var mDialogTitle: String? = null
    private var mMessageTitle: String? = null
    private var mMessage: String? = null
    private var mUrl: String? = null
    private var mPictureUrl: String? = null

    lateinit var alert: AlertDialog.Builder
    lateinit var alertView: View
    lateinit var alertDialog: AlertDialog

    /**
     * Bundle keys shared by createInstance and onCreate; a key spelled differently on either side
     * reads back as null.
     */
    private val ARG_DIALOG_TITLE = "dialogTitle"
    private val ARG_MESSAGE_TITLE = "messageTitle"
    private val ARG_MESSAGE = "message"
    private val ARG_URL = "url"
    private val ARG_PICTURE_URL = "pictureUrl"
    private val ARG_TARGET_APPS = "targetApps"
    private val LINE_PACKAGE = "jp.naver.line.android"
    private val MAIL_PACKAGE = "com.google.android.gm"

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        alert = AlertDialog.Builder(requireContext())
        if (activity != null) {
            val inflater = requireActivity().layoutInflater
            alertView = inflater.inflate(R.layout.view_share_dialog_tix, null)
        }

        // The line and mail buttons are wired only if the layout has them, while the !! on the
        // close button throws if the layout lacks it.
        val lineBtn = alertView.findViewById<ImageButton>(R.id.line_button)
        if (lineBtn != null) {
            lineBtn.setOnClickListener { view -> shareByLine(this, view) }
        }
        val mainBtn = alertView.findViewById<ImageButton>(R.id.main_button)
        if (mainBtn != null) {
            mainBtn.setOnClickListener { view -> shareByMail(this, view) }
        }
        val closeBtn = alertView.findViewById<ImageButton>(R.id.close_button)!!
        closeBtn.setOnClickListener { view -> dismissDialog(this, view) }

        alert.setView(alertView)
        alertDialog = alert.create()
        alertDialog.show()

        return alertDialog
    }

    /**
     * Builds a new fragment instead of configuring this one; the texts travel in the arguments
     * bundle, which the framework keeps when the fragment is re-created.
     */
    fun createInstance(dialogTitle: String?, messageTitle: String?, message: String?, url: String?, pictureUrl: String?): ShareDialogFragment{
        val f = ShareDialogFragment()
        val args = Bundle()
        args.putString(ARG_DIALOG_TITLE, dialogTitle)
        args.putString(ARG_MESSAGE_TITLE, messageTitle)
        args.putString(ARG_MESSAGE, message)
        args.putString(ARG_URL, url)
        args.putString(ARG_PICTURE_URL, pictureUrl)
        f.arguments = args
        return f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment made without createInstance has no arguments, so the !! throws here;
        // getString gives null for any key that was never put.
        arguments!!.apply {
            mDialogTitle = getString(ARG_DIALOG_TITLE)
            mMessageTitle = getString(ARG_MESSAGE_TITLE)
            mMessage = getString(ARG_MESSAGE)
            mUrl = getString(ARG_URL)
            mPictureUrl = getString(ARG_PICTURE_URL)
        }
    }

    companion object {
        fun shareByLine(fragment: ShareDialogFragment, view: View) {

            try {
                val encodedMessage = URLEncoder.encode(fragment.mMessage, "utf-8")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + "%s %s".format(encodedMessage, "")))
                ContextCompat.startActivity(fragment.requireContext(), intent, null)
            } catch (ignored: UnsupportedEncodingException) {
            } catch (ignored: ActivityNotFoundException) {
            }

            fragment.dialog?.dismiss()
        }

        fun shareByMail(fragment: ShareDialogFragment, view: View) {
            // The bare mailto: URI limits handlers to mail apps; only EXTRA_TEXT is set, with one
            // space appended, and no recipient or subject.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_TEXT, "${fragment.mMessage} ")
            try{
                ContextCompat.startActivity(fragment.requireContext(), intent, null)
            } catch(ignored: ActivityNotFoundException) {
            }

            fragment.dialog?.dismiss()
        }

        /**
         * Backs the close button; the safe call makes it a no-op when the fragment has no dialog.
         */
        fun dismissDialog(fragment: ShareDialogFragment, view: View){
            fragment.dialog?.dismiss()
        }
    }
}
