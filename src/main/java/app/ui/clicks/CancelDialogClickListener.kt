package app.ui.clicks

import android.content.DialogInterface

import studio.gallatec.kudanar.fragments.markerless.ARMapMarkerlessFragment

/**
 * Dialog button listener shared by several screens; [action] selects the screen it serves.
 */
class CancelDialogClickListener(
    private val action: Int
) : DialogInterface.OnClickListener {

    /**
     * Actions 0 and 1 assume a non-null dialog; any other action forwards dialog and button to the
     * error handler.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            // search category dialog
            0 -> dialog!!.cancel()
            // select type dialog
            1 -> dialog!!.cancel()
            else -> ARMapMarkerlessFragment.onErrorDialogOkClick(dialog, which)
        }
    }

}
