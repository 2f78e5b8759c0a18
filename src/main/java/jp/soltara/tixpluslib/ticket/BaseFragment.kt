/*
 * Base Fragment for the ticket screens, with shared helpers for its subclasses. onCreate builds
 * the FragmentUtil, and onCreateView loads the private preferences and subscribes to the global
 * logout and maintenance events, which onDestroyView unsubscribes again. The remaining methods
 * open external apps or web pages, show dialogs, slide fragments in, and build or reposition
 * views. util may only be read after onCreate, and the companion's range must be set before
 * updateLayout runs.
 */
package jp.soltara.tixpluslib.ticket

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.repository.BaseRepository
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

open class BaseFragment : Fragment() {

    companion object {
        // フラグメント引数のキー名
        const val ARG_KEY_BRANCH_NO_LIST = "branchNoList"
        const val ARG_KEY_ORDER_NO = "orderNo"

        /**
         * Shared by every instance. It is lateinit, so updateLayout throws
         * UninitializedPropertyAccessException if no screen has assigned it yet.
         */
        lateinit var range: Point
        /**
         * With the default 0, updateLayout's bottom margin equals the full view height.
         */
        var scale: Float = 0F
    }

    var mStatusBarHeight = 0
    /**
     * Stays null until the first onCreateView assigns it.
     */
    var preferences: SharedPreferences? = null

    private lateinit var _util: FragmentUtil
    val util: FragmentUtil
        get() = _util

    private val baseViewModel: BaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Backs util, so util throws if any helper is called before onCreate.
        _util = FragmentUtil(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        preferences = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

        // Bound to viewLifecycleOwner, so the dialogs are shown only while this fragment's view
        // exists.
        SoltaraHelper.onLogout.observe(viewLifecycleOwner, onLogoutObserver)
        SoltaraHelper.onMaintenance.observe(viewLifecycleOwner, onMaintenanceObserver)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Removed explicitly before super so no callback reaches a fragment whose view is gone.
        SoltaraHelper.onLogout.removeObserver(onLogoutObserver)
        SoltaraHelper.onMaintenance.removeObserver(onMaintenanceObserver)

        super.onDestroyView()
    }

    private val onLogoutObserver = EventObserver<ApiResult> {
        // Only an ApiLogoutError opens the logout dialog; any other result is ignored.
        if (it is ApiLogoutError) util.showLogoutDialog(it)
    }

    private val onMaintenanceObserver = EventObserver<ApiResult> {
        // Only an ApiCommonError opens the maintenance dialog.
        if (it is ApiCommonError) util.showMaintenanceDialog(it)
    }

    /** オンラインか判断 */
    fun isOnline(): Boolean {
        val repository = BaseRepository()
        return repository.isOnline(requireContext())
    }

    fun showUpFragment(
        replaceFromContainerId: Int,
        replaceToFragment: Fragment,
        backStackTag: String? = null
    ) {

        val trans = parentFragmentManager.beginTransaction()
        // When the target container is this fragment's own id, the fragment-specific slide-in is
        // used; any other container id gets the default slide-in.
        val animS = R.anim.slide_in_up_tix.let {
            when (replaceFromContainerId) {
                this.id -> R.anim.slide_in_up_fragment_tix
                else -> it
            }
        }
        val animE = R.anim.slide_dont_move_tix
        val animR1 = R.anim.slide_dont_move_tix
        val animR2 = R.anim.slide_out_down_tix
        // The order is enter, exit, pop-enter, pop-exit: the new fragment slides up over a still
        // one, and on Back it slides down while the revealed one stays put.
        trans.setCustomAnimations(animS, animE, animR1, animR2)
        trans.replace(replaceFromContainerId, replaceToFragment, null) // 置き換え
        // Adding to the back stack lets Back undo the replace and play the pop animations.
        trans.addToBackStack(backStackTag) // BackStack
        trans.commit()
    }

    /**
     * マップアプリを開く
     * 座標データが空の場合は処理させない
     */
    fun openMapApp(latitude: String?, longitude: String?) {
        // If either coordinate is null or empty, the method returns without opening anything.
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) return
        val mapUri = "https://www.google.com/maps/@${latitude},${longitude},17z"
        ContextCompat.startActivity(requireContext(), Intent(Intent.ACTION_VIEW, Uri.parse(mapUri)), null)
    }

    /** メールアプリを開く */
    fun openMailApp(message: String) {
        val transitionIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            // A single space is appended after the message in the mail body.
            putExtra(Intent.EXTRA_TEXT, buildString {
                append(message)
                append(" ")
            })
        }
        try {
            ContextCompat.startActivity(requireContext(), transitionIntent, null)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // 対応アプリがない場合は何もしない
        }
    }

    /** LINEアプリを開く */
    fun openLineApp(message: String) {

        // URLEncoder form-encodes the text, so "a b" becomes "a+b". If encoding fails, an empty
        // string is used and only the trailing space is sent.
        val encodeMessage = try { // UTF-8でエンコードする
            URLEncoder.encode(message, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            ""
        }
        val transitionIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("line://msg/text/" + "$encodeMessage ")
        }
        try {
            ContextCompat.startActivity(requireContext(), transitionIntent, null)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // 対応アプリがない場合は何もしない
        }
    }

    /** ティックスプラスのWEBを開く */
    fun openWebSoltara(baseUrlId: Int) { // 文言
        // emtg_oem_user_id を取得
        val oemUserIdsCsv = util.preferences.getString("emtg_oem_user_id", "")

        // HOSTを取得
        val host = util.preferences
            .getString("emtg_KEY_SDK_HOST", null)
            .toString()
        // getString returns null when the host is absent, and toString turns that into "null".
        // That contains no "dev", so the prod domain is chosen.
        val base = if (host.contains("dev")) {
            util.getLocaleString(R.string.soltara_web_domain_dev)
        } else {
            util.getLocaleString(R.string.soltara_web_domain_prod)
        }

        var oemUserId = ""
        if (!oemUserIdsCsv.isNullOrEmpty()) {
            // Only the first "|"-separated id is used. For example, "abc|def|" yields "abc".
            oemUserId = oemUserIdsCsv.split("|").dropLastWhile { it.isEmpty() }[0]
        }

        // The string for baseUrlId is resolved with the chosen domain as its argument, and the id
        // is appended to the end.
        val url = util.getLocaleString(baseUrlId, base) + oemUserId

        // インテント生成＆実行
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /** ワクチン接種情報の登録ダイアログ */
    fun setVaccinateDialog() {
        // Tagged with the concrete subclass name; it is shown under the tag "vaccineRegister".
        val dialog = Dialog(javaClass.name)
        val message = util.getLocaleString(R.string.dialog_message_vaccinate)
        val okButton = util.getLocaleString(R.string.button_register)
        val cancelButton = util.getLocaleString(R.string.button_after)
        dialog.setDialogText(
            title = "",
            message = message,
            positive = okButton,
            negative = cancelButton,
            context = requireContext()
        )
        dialog.show(parentFragmentManager, "vaccineRegister")
    }

    /** 共有ボタンのダイアログ */
    fun showContactDialog(messageItem: List<String>) {
        val title = util.getLocaleString(R.string.dialog_title_share)
        val message = util.getLocaleString(R.string.share_message)
        // messageItem needs at least four entries, filling the placeholders in order; fewer throws
        // IndexOutOfBoundsException.
        val formatMessage = String.format(
            message,
            messageItem[0],
            messageItem[1],
            messageItem[2],
            messageItem[3]
        )

        ShareDialogFragment().createInstance(title, "", formatMessage, null, "").also {
            // Not cancelable, so back-press and outside touches do not dismiss it.
            it.isCancelable = false
            it.show(parentFragmentManager, "contact")
        }
    }

    /**
     * Returns a solid rectangle with the given corner radius and fill color.
     */
    fun makeOriginalShape(radius: Float, color: Int): Drawable {
        val draw = GradientDrawable()
        draw.mutate()
        draw.shape = GradientDrawable.RECTANGLE
        draw.cornerRadius = radius
        draw.setColor(color)
        return draw
    }

    fun updateLayout(view: View) {
        // The cast requires the view's parent to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // Left and top come from range. The bottom is height × (1 − scale), so a height of 200 and
        // a scale of 0.75 give 50.
        params.setMargins(
            range.x,
            range.y,
            0,
            (view.height.toFloat() * (1 - scale)).toInt()
        )
        // Reassigning layoutParams makes the view lay out again with the new margins.
        view.layoutParams = params
    }

    /** 公演詳細をWebViewで表示 */
    fun onConcertDetailsButtonClick(content: String?) {
        // Null or empty content shows nothing.
        val content = content ?: return
        if (content.isEmpty()) return

        WebViewBottomSheet().apply {
            arguments = getDefaultArguments(
                content,
                util.getLocaleString(R.string.ticket_face_concert_detail)
            ).apply {
                // Marks the content as an HTML string rather than a URL for the bottom sheet.
                putBoolean("isHTMLString", true)
            }
        }.show(parentFragmentManager)
    }

    /** 顔写真登録のお知らせ用ダイアログ */
    fun showFacePicNoticeDialog() {
        // The stored value is comma-separated. Field 0 is a code, field 1 the message, and fields
        // 3 and 4 the button labels; field 2 is not read.
        val message: String? = util.preferences.getString("emtg_key_face_pic_message", null)
        val messageList = message?.split(",")
        // A missing value or fewer than five fields means no dialog.
        if (messageList == null || messageList.size < 5) return

        // Codes 851, 853 and 857 use the tag "facePicRegister"; every other code uses "facePic".
        val type = when (messageList[0]) {
            "851", "853", "857" -> "facePicRegister"
            else -> "facePic"
        }
        val dialog = Dialog(javaClass.name)
        dialog.setDialogText(
            title = "",
            message = messageList[1],
            positive = messageList[3],
            negative = messageList[4],
            context = requireContext()
        )
        // The message is removed before showing, so each stored notice is displayed once.
        util.preferences.edit().run {
            remove("emtg_key_face_pic_message")
            apply()
        }
        dialog.show(parentFragmentManager, type)
    }

    /**
     * 返却配券ダイアログ
     */
    fun showDistributionDialog(tag: String) {
        var message = ""
        var positive = ""
        var negative = ""
        // An unknown tag leaves all texts empty. "returnDistributionSuccess" leaves the negative
        // label empty, so only OK is set.
        when (tag) {
            "returnButtonClick" -> {
                message =
                    util.getLocaleString(R.string.dialog_message_distribute_return)
                positive = util.getLocaleString(R.string.button_ok)
                negative = util.getLocaleString(R.string.button_cancel)
            }
            "returnDistributionSuccess" -> {
                message =
                    util.getLocaleString(R.string.dialog_message_distribute_return_finish)
                positive = util.getLocaleString(R.string.button_ok)
            }
        }
        val dialog = Dialog(javaClass.name)
        dialog.setDialogText("", message, positive, negative, requireContext())
        dialog.show(parentFragmentManager, tag)
    }

    fun Bundle.getPendingIntent(key: String): PendingIntent? {
        // From API 33 the typed getParcelable is used; older versions fall back to the deprecated
        // untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, PendingIntent::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(key)
        }
    }

}
