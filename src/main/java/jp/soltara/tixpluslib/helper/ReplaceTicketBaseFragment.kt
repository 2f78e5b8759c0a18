/*
 * Chooses what fills R.id.ticket_replace_base_fragment when the view is created: the ticket list
 * if the stored login state is complete, otherwise the login web view. onCreateView first copies
 * the "url" and pending-intent arguments into fields. Then replaceTicketSDK reads those fields
 * along with the SharedPreferences values that checkLoginInformation checks, so this order must be
 * kept.
 */
package jp.soltara.tixpluslib.helper

import android.app.PendingIntent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment

/**
 * WebViewの切替（呼び出し元）
 */
class ReplaceTicketBaseFragment : BaseFragment() {
    var url: String = ""
    private var mPendingIntent : PendingIntent? = null

    /**
     * Returns true only when four things hold: the given language and project codes equal the
     * stored ones, the stored user ID is non-empty, the session ID is non-empty, and both
     * "smsFinish" and "showTicketList" hold the string "true". Any other value, including a
     * missing key, gives false.
     */
    private fun checkLoginInformation(langCode : String? , projectCode : String?) :Boolean {
        val langTemp = preferences?.getString("emtg_key_lang_code", "")

        val sSITEId = preferences?.getString("emtg_project_code", "")
        val userId = preferences?.getString("emtg_key_user_id", "")
        val sessionId = preferences?.getString("emtg_login_session_id", "")
        val smsFinish  = preferences?.getString("smsFinish", "false")
        val showTicketList = preferences?.getString("showTicketList", "false")

        if(langCode == langTemp && projectCode == sSITEId && !userId.isNullOrEmpty() && !sessionId.isNullOrEmpty() && smsFinish == "true" && showTicketList == "true"){
            return true
        }
        return false
    }

    // エントリーチケット切替
    private fun replaceTicketSDK() {
        // These are read from the same keys that checkLoginInformation compares against, so the
        // code comparison always passes here and the result depends on the other stored values.
        val langCode  = preferences?.getString("emtg_key_lang_code", "")
        val projectCode = preferences?.getString("emtg_project_code", "")

        val transaction = parentFragmentManager.beginTransaction()
        val fragment: Fragment
        val bundle = Bundle()

        // A URL containing "?url=" always gets the login web view, even when the login check
        // passes.
        if (checkLoginInformation(langCode, projectCode) && !url.contains("?url=")) {
            fragment = TicketListParentFragment()
            bundle.putString("scheme",url)
            bundle.putBoolean("ticketTab",true)
            bundle.putParcelable(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT), mPendingIntent)
        }else {
            fragment = LoginWebViewFragment()
            bundle.putString("url",url)
            bundle.putParcelable(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT), mPendingIntent)
        }

        fragment.arguments = bundle

        transaction.replace(R.id.ticket_replace_base_fragment, fragment, null)
        transaction.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v =
            inflater.inflate(R.layout.fragment_ticket_replace_base, container, false)

        url = arguments?.getString("url").toString()
        mPendingIntent = arguments?.let {
            it.getPendingIntent(
                util.getLocaleString(R.string.COMPILATION_PENDING_INTENT)
            )
        }

        replaceTicketSDK()

        return v
    }
}
