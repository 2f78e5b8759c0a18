package jp.quatedor.emtgecmodule.view.component.container

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import jp.quatedor.emtgecmodule.utility.DialogUtil
import jp.quatedor.emtgecmodule.utility.Logger

/**
 * Base of the module's screens. Each screen sits in a host fragment (its parent) that implements
 * ECModuleHelper; the host forwards the tab, stack, lifecycle and login events to the screen.
 */
open class BaseFragment : Fragment() {

    val ecModuleHelper: ECModuleHelper?
        get() = (parentFragment as? ECModuleHelper) ?: (activity as? ECModuleHelper)

    fun backPressed() {
        Logger.start()
        ecModuleHelper?.basePopBackStack(null, false)
    }

    fun launchOutBrowser(url: String?): Boolean {
        return ecModuleHelper?.launchOutBrowser(url) ?: false
    }

    fun toUnLoggedInProcess() {
        ecModuleHelper?.toUnLoggedInProcess()
    }

    fun showMessageDialog(title: String, message: String, resId: Int, listener: DialogInterface.OnClickListener?) {
        // No dialog while the fragment is detached
        this.context?.let {
            DialogUtil.showDialog(it, title, message, resId, listener)
        }
    }

    open fun onLoginResult(isLoggedIn: Boolean) {
    }

    open fun onTabVisible(tabArguments: Any?) {
    }

    open fun onTabInvisible() {
    }

    open fun onTabReSelected() {
    }

    open fun onStackTopVisible() {
    }

    open fun onStackTopInvisible() {
    }

    open fun onEnterForeground(isTop: Boolean, data: Bundle?) {
    }

    open fun onEnterBackground() {
    }

    open fun onReceiveData(data: Bundle?) {
    }
}
