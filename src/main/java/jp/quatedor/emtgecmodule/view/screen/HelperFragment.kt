/*
 * A Fragment that shows message dialogs through DialogUtil and turns runtime permission results
 * into log lines. Permission results are dispatched by request code, and each code checks its own
 * expected number of results.
 */
package jp.quatedor.emtgecmodule.view.screen

import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import jp.quatedor.emtgecmodule.utility.DialogUtil
import jp.quatedor.emtgecmodule.utility.Logger

class HelperFragment : Fragment() {

    companion object

    /**
     * The dialog is shown only while the fragment has a context; when detached, context is null
     * and the call does nothing. The listener may be null and is passed through unchanged.
     */
    fun showMessageDialog(title: String, message: String, resId: Int, listener: DialogInterface.OnClickListener?) {
        this.context?.let {
            DialogUtil.showDialog(it, title, message, resId, listener)
        }
    }

    /**
     * Results are only logged; nothing else is notified. For codes 1, 2 and 4, the result counts
     * as granted only when exactly one result arrives and it is PERMISSION_GRANTED. An empty
     * array, for example, logs denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when(requestCode) {
            1 -> {
                if(grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.d("onRequestPermissionsResult granted.")
                } else{
                    Logger.d("onRequestPermissionsResult denied.")
                }
            }

            2 -> {
                if(grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.d("onRequestReadPhoneStatePermissionsResult granted.")
                } else{
                    Logger.d("onRequestReadPhoneStatePermissionsResult denied.")
                }
            }
            // Exactly two results are required, so [GRANTED] alone or [GRANTED, DENIED] both log
            // denied.
            3 -> {
                // granted only when both requested permissions were granted
                if (!(grantResults.size != 2 || grantResults.any {it != PackageManager.PERMISSION_GRANTED})) {
                    Logger.d("onRequestReadPhoneStatePermissionsResult granted.")
                } else{
                    Logger.d("onRequestReadPhoneStatePermissionsResult denied.")
                }
            }
            4 -> {
                if(grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.d("onRequestCameraPermissionsResult granted.")
                } else{
                    Logger.d("onRequestCameraPermissionsResult denied.")
                }
            }
            5 -> {
                if(grantResults.size == 1) {
                    var isDenied : Boolean = grantResults[0] != PackageManager.PERMISSION_GRANTED
                }
            }
            else -> {
                // Any other code only logs its number.
                Logger.d("onRequestPermissionsResult Unknown request code : $requestCode")
            }
        }
    }

}
