package app.reflect

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

/**
 * Fragment Result API calls of the ticket library: a result goes to the fragment's parent
 * FragmentManager under the request key, a listener is registered there for this fragment.
 */
object FragmentResults {
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }

    fun send(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }

    fun sendResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, result)
    }

    fun listen(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
        fragment.setFragmentResultListener(requestKey, listener)
    }

    fun setResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
        fragment.setFragmentResultListener(requestKey, listener)
    }
}
