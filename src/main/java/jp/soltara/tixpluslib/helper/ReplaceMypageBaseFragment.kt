/*
 * Builds the my-page URL from this fragment's "url" argument and adds a "th" query parameter made
 * by passing the current local-time timestamp through AesCbcEncoder. It then puts the held
 * MyPageWebViewFragment into R.id.mypage_replace_base_fragment under the tag "mypage". The same
 * fragment instance in the field is reused each time the view is created, and its arguments are
 * overwritten.
 */
package jp.soltara.tixpluslib.helper

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.TimeZone
import jp.soltara.tixpluslib.AesCbcEncoder
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.web.MyPageWebViewFragment

/**
 * WebViewの切替（呼び出し元）
 */
class ReplaceMypageBaseFragment : BaseFragment() {
    var fragment : MyPageWebViewFragment = MyPageWebViewFragment()

    fun addQueryParamIfMissingAndroid(
        url: String,
        key: String,
        value: String
    ): String {
        val uri = Uri.parse(url)
        return if (uri.getQueryParameter(key) == null) {
            uri.buildUpon()
                .appendQueryParameter(key, value)
                .build()
                .toString()
        } else {
            url
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.fragment_mypage_replace_base, container, false)
        val bundle = Bundle()
        var enc : String
        //プラットホーム事の時刻をエンコードして値を作成
        val tzDefault = TimeZone.getDefault()
        val timestamp = AesCbcEncoder.timestampYmdHis(tzDefault)
        enc = AesCbcEncoder.encodeMessage(timestamp)
        bundle.putString( "url",addQueryParamIfMissingAndroid(arguments?.getString("url").toString(),"th",enc) )
        fragment.arguments = bundle

        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(R.id.mypage_replace_base_fragment, fragment, "mypage")
        transaction.commit()

        return v
    }
}
