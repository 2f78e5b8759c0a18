/*
 * Base for this module's RecyclerView holders: it declares bind, recycle and error-image hooks,
 * and shares a WrapGlide load listener that ignores success and answers a failure by calling
 * setErrorThumbnailImage.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.quatedor.emtgecmodule.utility.WrapGlide

abstract class BaseViewHolder<T, U>(view: View) : RecyclerView.ViewHolder(view) {

    protected val loadResultListener = object : WrapGlide.LoadResultListener {
        override fun onReady(resource: Any) {
        }

        override fun onError() {
            // Posting through a Handler on the calling thread's looper runs setErrorThumbnailImage
            // after the failure callback has returned, not inside it.
            Handler().post {
                setErrorThumbnailImage()
            }
        }
    }

    abstract fun onBindViewHolder(item: T?, listener: U? = null)

    abstract fun onViewRecycled()

    abstract fun setErrorThumbnailImage()

}
