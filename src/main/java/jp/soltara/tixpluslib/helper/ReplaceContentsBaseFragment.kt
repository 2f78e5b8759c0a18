/*
 * Inflates an empty container layout and puts a LoginWebViewFragment, given this fragment's "url"
 * argument, into R.id.contents_replace_base_fragment through the parent fragment manager.
 */
package jp.soltara.tixpluslib.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment

class ReplaceContentsBaseFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(
            R.layout.fragment_contents_replace_base,
            container,
            false
        )

        val bundle = Bundle()
        val fragment = LoginWebViewFragment()

        // If the "url" argument is missing, toString() stores the text "null" rather than leaving
        // the key absent.
        bundle.putString("url", arguments?.getString("url").toString())
        fragment.arguments = bundle

        // This commits on every onCreateView, so each time the view is recreated a fresh
        // replacement is added.
        parentFragmentManager.commit {
            replace(R.id.contents_replace_base_fragment, fragment, null)
        }

        return v
    }
}
