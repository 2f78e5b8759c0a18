/*
 * Base bottom sheet fragment that applies a rounded theme, sizes its content view to the window
 * height and takes the sheet's initial state from its arguments. A companion flag shared by every
 * instance and subclass gates show, and onDestroy clears it. initBottomSheet reads util, which
 * onCreate builds, so it relies on onCreate running before onViewCreated.
 */
package jp.soltara.tixpluslib.ticket

import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R

open class BaseBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "BaseBottomSheet"

        const val ARG_SHEET_STATE = "bottom_sheet_state"

        private var isCreated: Boolean = false

        // Allows only one bottom sheet to be shown at a time
        fun reserveCreate(): Boolean {
            // While a sheet holds the reservation this returns false, so a second show call does
            // nothing.
            if (isCreated) return false
            isCreated = true
            return true
        }
    }

    /**
     * Assigned in onCreate; reading util before then throws UninitializedPropertyAccessException.
     */
    private lateinit var _util: FragmentUtil
    val util: FragmentUtil
        get() = _util

    fun getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = dialog
        return if (dialog is BottomSheetDialog) {
            // The dialog sets up its behavior lazily
            if (dialog.behavior == null) {
                dialog.behavior
            }
            dialog.behavior
        } else null
    }

    /**
     * Uses the typed getParcelable on API 33 and above, the untyped one below.
     */
    fun Bundle.getPendingIntent(key: String): PendingIntent? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getParcelable(key, PendingIntent::class.java)
            } else {
                @Suppress("DEPRECATION")
                this.getParcelable(key)
            }

    override fun getTheme(): Int = R.style.RoundBottomSheetDialogTheme

    open fun initBottomSheet(view: View, behavior: BottomSheetBehavior<FrameLayout>?) {
        val windowHeight = util.getWindowHeight()
        behavior?.also { bs ->
            // Apply the initial state from the arguments and the window height
            arguments?.run {
                // Falls back to STATE_EXPANDED when the key is absent; if arguments is null,
                // neither state nor peek height is set.
                bs.setState(getInt(ARG_SHEET_STATE, BottomSheetBehavior.STATE_EXPANDED))

                bs.setPeekHeight(windowHeight)
            }
        }
        // Set height for the sheet's layout
        val params = view.layoutParams
        params.height = windowHeight
        view.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _util = FragmentUtil(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dismissed sheet keeps blocking new ones until it is destroyed.
        isCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomSheet(view, getBottomSheetBehavior())
    }

    open fun show(manager: FragmentManager) {
        if (reserveCreate()) {
            show(manager, TAG)
        }
    }
}
