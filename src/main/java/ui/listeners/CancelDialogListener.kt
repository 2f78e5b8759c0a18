/*
 * Dialog button listener that cancels the dialog and then, only when dismissOnCancel is set, calls
 * backPressed on the product detail fragment through its BaseFragment type.
 */
package ui.listeners

import android.content.DialogInterface
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment

class CancelDialogListener(
    val dismissOnCancel: Boolean,
    val fragment: ProductDetailFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val baseFragment = fragment as BaseFragment
        dialog.cancel()
        if (dismissOnCancel) {
            baseFragment.backPressed()
        }
    }
}
