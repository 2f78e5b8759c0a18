/*
 * Gives a Fragment shared UI helpers: localized strings and logout or maintenance events come from
 * a BaseViewModel scoped to that fragment, dialogs are shown on its parent fragment manager, and
 * navigation, background and button colors are read as hex strings from the "EmtgPreferences"
 * shared preferences. Create it only while the fragment is attached, since the preferences field
 * calls requireContext during construction. Each add/remove observer pair defaults to the same
 * stored observer instance, so a bare remove call detaches what a bare add call attached.
 * openLoginWebView swaps a container for a login web view, using either the wrapped fragment or
 * its parent to run the transaction.
 */
package jp.soltara.tixpluslib

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.compat.BundleBuilder
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment

class FragmentUtil(val fragment: Fragment) {

    /**
     * Screens that the color helpers branch on; VACCINE_UNLOCK and GATE_PASS fall into the default
     * branches of those helpers.
     */
    enum class Scene(val value: String) {
        TICKET_LIST("ticketList"), TICKET_PAGE("ticketPage"), STAMP_CHECK("stampCheck"),QR_CHECK("qrCheck"), SMART_TICKET("smartTicket"), VACCINE_UNLOCK("vaccineUnlock"),GATE_PASS("gatePass")
    }

    /**
     * Evaluated when this object is built; requireContext throws if the fragment is not attached
     * at that moment.
     */
    val preferences = fragment.requireContext().getSharedPreferences(
        "EmtgPreferences", Activity.MODE_PRIVATE
    )

    /**
     * The delegate resolves the view model scoped to the wrapped fragment on first access, so
     * every helper here shares one instance per fragment.
     */
    private val baseViewModel: BaseViewModel by fragment.viewModels()

    fun getLocaleString(resId: Int): String {
        return baseViewModel.getLocaleString(resId)
    }

    fun getLocaleString(resId: Int, vararg formatArgs: Any?): String {
        return baseViewModel.getLocaleString(resId, *formatArgs)
    }

    /**
     * Only ApiLogoutError results open the logout dialog; any other ApiResult is ignored.
     */
    private val defaultLogoutObserver = EventObserver<ApiResult> {
        when (it) {
            is ApiLogoutError -> {
                showLogoutDialog(it)
            }
        }
    }


    /**
     * Null events and results other than ApiCommonError are ignored.
     */
    private val defaultMaintenanceObserver = EventObserver<ApiResult> {
        it?.let { apiResult ->
            when (apiResult) {
                is ApiCommonError -> {
                    showMaintenanceDialog(apiResult)
                }
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so call this only after the fragment's view exists; observation
     * stops automatically when that view is destroyed.
     */
    fun addLogoutObserver(observer: EventObserver<ApiResult> = defaultLogoutObserver) {
        baseViewModel.onLogout.observe(fragment.viewLifecycleOwner, observer)
    }

    fun removeLogoutObserver(observer: EventObserver<ApiResult> = defaultLogoutObserver) {
        baseViewModel.onLogout.removeObserver(observer)
    }

    fun addMaintenanceObserver(observer: EventObserver<ApiResult> = defaultMaintenanceObserver) {
        baseViewModel.onMaintenance.observe(
            fragment.viewLifecycleOwner,
            observer
        )
    }

    fun removeMaintenanceObserver(observer: EventObserver<ApiResult> = defaultMaintenanceObserver) {
        baseViewModel.onMaintenance.removeObserver(observer)
    }

    /**
     * リソースのカラーを取得する
     */
    fun getColorByResources(resId: Int): Int {
        return fragment.requireContext().resources.getColor(resId, fragment.requireContext().theme)
    }

    @Suppress("DEPRECATION")
    fun showErrorDialogByApi(result: ApiCommonError) {
        val errorDialog = Dialog(fragment::class.java.name)
        errorDialog.setDialogText(
            result.errorTitle ?: "",
            result.errorMessage ?: "",
            getLocaleString(R.string.button_ok),
            "",
            fragment.requireContext()
        )
        // The result's own tag identifies this dialog in the parent fragment manager.
        errorDialog.show(
            fragment.parentFragmentManager,
            result.tag
        )
    }

    fun showLogoutDialog(apiResult: ApiLogoutError) {
        // The localized logout string doubles as the fragment tag, which lets the next line find
        // an already shown logout dialog, so repeated logout events produce only one dialog.
        val tag = getLocaleString(R.string.common_logout_tix)
        if (fragment.parentFragmentManager.findFragmentByTag(tag) != null) return // すでにログアウトダイアログを表示していた場合
        val errorDialog = Dialog(fragment::class.java.name)
        // When the error carries no message, the localized default logout message is shown
        // instead.
        errorDialog.setDialogText(
            apiResult.errorTitle ?: "",
            apiResult.errorMessage
                ?: getLocaleString(R.string.dialog_message_logout),
            getLocaleString(R.string.button_ok),
            "",
            fragment.requireContext()
        )
        // The error code and transfer URL travel with the dialog through setPassThroughBundle, so
        // whatever handles the dialog's result can read them back.
        val bundle = BundleBuilder.create()
        bundle.putInt("err_code", apiResult.errorCode)
        bundle.putString("transfer_url", apiResult.transferUrl)
        errorDialog.setPassThroughBundle(bundle)
        errorDialog.show(
            fragment.parentFragmentManager,
            tag
        )
    }

    fun showMaintenanceDialog(apiResult: ApiCommonError) {
        val errorDialog = Dialog(fragment::class.java.name)
        errorDialog.setDialogText(
            apiResult.errorTitle ?: "",
            apiResult.errorMessage ?: "",
            getLocaleString(R.string.button_ok),
            "",
            fragment.requireContext()
        )
        // Unlike the logout dialog, there is no check for an existing "maintenance" dialog before
        // showing.
        errorDialog.show(
            fragment.parentFragmentManager,
            "maintenance"
        )
    }

    fun showPassCodeErrorDialog() {
        val errorDialog = Dialog(fragment::class.java.name)
        errorDialog.setDialogText(
            "",
            getLocaleString(R.string.dialog_message_passcode_wrong),
            getLocaleString(R.string.button_ok),
            "",
            fragment.requireContext()
        )
        errorDialog.show(
            fragment.parentFragmentManager,
            "passCodeError"
        )
    }

    /**
     * This dialog offers both OK and Cancel, whereas the error dialogs above pass an empty second
     * button label.
     */
    fun showWarningMessageDialog(message: String) {
        val confirmDialog = Dialog(fragment::class.java.name)
        confirmDialog.setDialogText(
            getLocaleString(R.string.dialog_title_confirm),
            message,
            getLocaleString(R.string.button_ok),
            getLocaleString(R.string.button_cancel),
            fragment.requireContext()
        )
        confirmDialog.show(fragment.parentFragmentManager, "warningMessage")
    }

    /**
     * ヘッダーのデフォルトの高さを返します。
     *
     */
    fun getHeaderHeight(): Int {
        // A flag of 0 selects the height_0 dimension; any other value, or no value yet, selects
        // height_1.
        val res = baseViewModel.deviceSizeFlg.value?.let { deviceSizeFlg ->
            if (deviceSizeFlg == 0) R.dimen.ticket_navigation_bar_height_0 else R.dimen.ticket_navigation_bar_height_1
        } ?: R.dimen.ticket_navigation_bar_height_1
        return fragment.resources.getDimension(res).toInt()
    }

    /**
     * トレードのURLを返します
     *
     */
    fun getTradeHost(activity: Activity): String {
        // Reads the preference through the given activity rather than the fragment's own context.
        val preferences = activity.getSharedPreferences(
            "EmtgPreferences", Activity.MODE_PRIVATE
        )
        // getString returns a nullable value; if a null were stored, toString would yield "null",
        // which matches no marker below and leads to the production host.
        val devHost = preferences.getString("emtg_KEY_SDK_HOST", "").toString()
        // The "dev" test runs first, so a host such as "stg-dev" counts as dev; both
        // non-production branches insert the basic-auth segment, while production omits it.
        if (devHost.contains("dev")) {
            return getLocaleString(R.string.trade_scheme) +
                getLocaleString(R.string.trade_basic_auth) +
                getLocaleString(R.string.trade_host_dev)
        } else if (devHost.contains("stg") or devHost.contains("pre")) {
            return getLocaleString(R.string.trade_scheme) +
                getLocaleString(R.string.trade_basic_auth) +
                getLocaleString(R.string.trade_host_stg)
        }
        return getLocaleString(R.string.trade_scheme) +
            getLocaleString(R.string.trade_host_prod)
    }

    /**
     * 端末の高さを取得する
     *
     */
    fun getWindowHeight(): Int {
        val rect = Rect()
        val window = fragment.activity?.window
        // With no activity or window the rect stays empty and the method returns 0.
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        return rect.height()
    }

    /**
     * ログインページを開く
     *
     */
    fun openLoginWebView(transferUrl: String?) {
        val prefs = preferences
        val projectCode = prefs.getString("emtg_project_code", "")
        val sdkHost = prefs.getString("emtg_KEY_SDK_HOST", "")
        val registerKey = getLocaleString(R.string.logout_url)

        // A null or empty transferUrl gives sdkHost + logout_url string + projectCode; otherwise
        // transferUrl is appended directly to sdkHost.
        val openUrl = transferUrl.isNullOrEmpty().let {
            if (it) {
                sdkHost + (registerKey + projectCode)
            } else {
                sdkHost + transferUrl
            }
        }

        val innerFragment = LoginWebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", openUrl)
        innerFragment.arguments = bundle
        val replaceBaseFragment = R.id.ticket_replace_base_fragment

        // If the parent fragment's manager holds no fragment in the ticket_replace_base_fragment
        // container, or there is no parent fragment, the wrapped fragment's own manager does the
        // replacement; otherwise the parent's manager does, replacing the container that holds the
        // parent.
        val rootFragment = if (fragment.parentFragment?.parentFragmentManager
                ?.findFragmentById(replaceBaseFragment) == null
        ) {
            fragment
        } else {
            fragment.requireParentFragment()
        }
        val fragmentTransaction = rootFragment.parentFragmentManager.beginTransaction()
        // Arguments are enter, exit, pop-enter and pop-exit animations, in that order.
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right_tix,
            R.anim.slide_out_left_tix,
            R.anim.slide_in_left_tix,
            R.anim.slide_out_right_tix
        )
            .replace(replaceBaseFragment, innerFragment, null)
            .commit()
    }

    /**
     * ナビゲーションテキストカラーをセットします
     *
     * @param scene
     * @return
     */
    fun setNavigationTextColor(scene: Scene): Int {
        // TICKET_LIST, TICKET_PAGE and SMART_TICKET read tab_text, the two check scenes read
        // stamp_header_text, and every other scene returns black at once.
        val text: String? = when (scene) {
            Scene.TICKET_LIST -> {
                preferences.getString("tab_text", "")
            }
            Scene.TICKET_PAGE -> {
                preferences.getString("tab_text", "")
            }
            Scene.STAMP_CHECK -> {
                preferences.getString("stamp_header_text", "")
            }
            Scene.QR_CHECK -> {
                preferences.getString("stamp_header_text", "")
            }
            Scene.SMART_TICKET -> {
                preferences.getString("tab_text", "")
            }
            else -> {
                return getColorByResources(R.color.black_tix)
            }
        }
        // Stored values lack the leading '#': "FF0000" becomes "#FF0000", opaque red; an empty or
        // missing value falls back to DefaultProjectColor.TEXT, and malformed text makes
        // parseColor throw IllegalArgumentException.
        return if (!text.isNullOrEmpty()) {
            Color.parseColor("#$text")
        } else {
            Color.parseColor("#" + DefaultProjectColor.TEXT.code)
        }
    }

    /**
     * ナビゲーションカラーをセットします
     *
     * @param color
     * @param scene
     * @return
     */
    fun setNavigationColor(color: Int?, scene: Scene): Int {
        // The given color is kept only for the five tinted scenes; a null color, VACCINE_UNLOCK or
        // GATE_PASS yields white.
        return if (
            color != null && (scene == Scene.TICKET_LIST
                    || scene == Scene.TICKET_PAGE
                    || scene == Scene.STAMP_CHECK
                    || scene == Scene.QR_CHECK
                    || scene == Scene.SMART_TICKET)
        ) {
            color
        } else {
            getColorByResources(R.color.white_tix)
        }
    }

    /**
     * プロジェクトカラーを設定します
     *
     * @param scene
     * @return
     */
    fun setProjectBackgroundColor(scene: Scene): Int? {
        // The two check scenes use stamp_background; all other scenes use tab_background.
        val key = if (scene == Scene.STAMP_CHECK || scene == Scene.QR_CHECK) {
            "stamp_background"
        } else {
            "tab_background"
        }
        // The BODY default applies only when the key is absent; a stored empty string reaches the
        // fallback below, where TICKET_PAGE and SMART_TICKET return null, TICKET_LIST returns gray
        // and others return white.
        val backgroundColor = preferences.getString(key, DefaultProjectColor.BODY.code)
        return if (!backgroundColor.isNullOrEmpty()) {
            Color.parseColor("#$backgroundColor")
        } else {
            when (scene) {
                Scene.TICKET_LIST -> {
                    getColorByResources(R.color.ticket_list_gray_color_tix)
                }
                Scene.TICKET_PAGE -> {
                    null
                }
                Scene.SMART_TICKET -> {
                    null
                }
                else -> {
                    getColorByResources(R.color.white_tix)
                }
            }
        }
    }

    /**
     * Same hex-without-'#' rule as the navigation colors; empty or null gives white.
     */
    fun setProjectButtonTextColor(text: String?): Int {
        return if (!text.isNullOrEmpty()) {
            Color.parseColor("#$text")
        } else {
            getColorByResources(R.color.white_tix)
        }
    }

    /**
     * Empty or null gives black instead of white.
     */
    fun setProjectButtonBackgroundColor(backgroundColor: String?): Int {
        return if (!backgroundColor.isNullOrEmpty()) {
            Color.parseColor("#$backgroundColor")
        } else {
            getColorByResources(R.color.black_tix)
        }
    }

    fun setBackButton(view: View, isCanBack: Boolean): ImageButton {
        // The !! throws if the view has no back_button; the icon is tinted with the TICKET_LIST
        // text color whatever the current screen.
        val backButton = view.findViewById<ImageButton>(R.id.back_button)!!
        backButton.setColorFilter(setNavigationTextColor(Scene.TICKET_LIST))
        if (isCanBack) {
            backButton.visibility = View.VISIBLE
        } else {
            backButton.visibility = View.GONE
        }
        return backButton
    }

    fun setCloseButton(view: View, isShow: Boolean): ImageButton {
        val closeButton = view.findViewById<ImageButton>(R.id.close_button)!!
        if (isShow) {
            closeButton.visibility = View.VISIBLE
        } else {
            closeButton.visibility = View.GONE
        }
        return closeButton
    }

    fun setCollectionListButton(view: View, isShow: Boolean): ImageButton {
        val collectionListButton =
            view.findViewById<ImageButton>(R.id.new_collection_list_button)!!
        collectionListButton.visibility = View.GONE
        return collectionListButton
    }


    /**
     * ワクチン証明書を表示します
     *
     * @param certificateImg 証明書イメージ
     * @param lastInoculationDate 最終接種日
     */
    fun setCertificateView(view: View, certificateImg: String?, lastInoculationDate: String?) {
        val vaccineLayout = view.findViewById<FrameLayout>(R.id.vaccine_view_frame)!!
        vaccineLayout.visibility = View.VISIBLE

        val vaccineCertificateView = view.findViewById<VaccineCertificateView>(R.id.vaccine_view)!!
        // Removing the view here and re-adding it at the end puts the certificate view back as the
        // frame's last child after it has been filled in.
        vaccineLayout.removeView(vaccineCertificateView)

        // Closing only hides the frame; the certificate view stays inside it for the next call.
        vaccineCertificateView.closeButton.setOnClickListener {
            vaccineLayout.visibility = View.GONE
        }

        // 証明書画像を表示します
        if (!certificateImg.isNullOrEmpty()) {
            // Base64.decode throws IllegalArgumentException on invalid input, and decodeByteArray
            // returns null when the bytes are not a decodable image.
            val certificateByteArray = Base64.decode(certificateImg, Base64.DEFAULT)
            val certificateBitmap =
                BitmapFactory.decodeByteArray(
                    certificateByteArray,
                    0,
                    certificateByteArray.size
                )
            vaccineCertificateView.img.setImage(certificateBitmap)
        } else {
            // INVISIBLE keeps the image's layout space, so the rest of the view does not shift.
            vaccineCertificateView.img.visibility =
                View.INVISIBLE
        }

        // 最終接種日
        vaccineCertificateView.lastInoculationDateView.text = lastInoculationDate
        vaccineLayout.addView(vaccineCertificateView)
    }

    /**
     * ワクチン解除時の警告を表示します
     */
    fun showVaccineLockDialog() {
        // Shown with OK and Cancel under the fixed tag "vaccineLock"; nothing checks for an
        // existing dialog with that tag first.
        val errorDialog = Dialog(fragment::class.java.name)

        errorDialog.setDialogText(
            getLocaleString(R.string.dialog_title_consumption),
            getLocaleString(R.string.dialog_message_confirm),
            getLocaleString(R.string.button_ok),
            getLocaleString(R.string.button_cancel),
            fragment.requireContext()
        )
        errorDialog.show(fragment.parentFragmentManager, "vaccineLock")
    }
}
