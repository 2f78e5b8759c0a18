/*
 * Shows a full-screen dialog with a close button and an item's area guide rendered from HTML.
 * newInstance stores the item in the arguments, onCreate reads it back, and onCreateView inflates
 * the layout and keeps its text view. onStart stretches the dialog window, and onResume fills the
 * text, which relies on onCreateView having already set the view.
 */
package studio.gallatec.kudanar.fragments

import android.app.DialogFragment
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem

class ARAreaGuideDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(item: MarkerlessItem): ARAreaGuideDialogFragment {
            return ARAreaGuideDialogFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read back in onCreate.
                    putSerializable("markerlessItem_item", item)
                }
            }
        }
    }

    private var mAreaGuideTextView: TextView? = null
    private var mCloseButton: ImageButton? = null

    // Set from the fragment arguments in onCreate
    private var mMarkerlessItem: MarkerlessItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            mMarkerlessItem = arguments.getSerializable("markerlessItem_item") as MarkerlessItem?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The transparent window background means only the inflated layout's own drawing is
        // visible.
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return inflater.inflate(R.layout.fragment_ar_area_guide_dialog, container, false).apply {
            mAreaGuideTextView = findViewById<View>(R.id.areaGuideTextView) as TextView?
            mCloseButton = findViewById<View>(R.id.btnClose) as ImageButton?
            mCloseButton?.setOnClickListener { dismiss() }
        }
    }

    override fun onResume() {
        super.onResume()

        // Fills the view with the item's area guide
        if (mMarkerlessItem != null) {
            // This runs on every resume, so the text is set again each time the fragment returns
            // to the foreground.
            loadView(mMarkerlessItem!!)
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null)   {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT in both directions makes the dialog fill the window instead of wrapping
            // its content.
            dialog.window?.setLayout(width, height)
        }
    }

    private fun loadView(markerlessItem: MarkerlessItem) {
        // Initializes areaGuideString with area guide string
        val areaGuideString: String? = markerlessItem.markerlessInfoItem?.conditions?.areaGuide

        // Initializes textviews with strings
        mAreaGuideTextView?.text = Html.fromHtml(areaGuideString ?: return, Html.FROM_HTML_MODE_COMPACT)
    }
}
