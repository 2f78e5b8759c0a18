/*
 * Static helpers, exposed through @JvmStatic, for setting a view background and an initial image
 * resource.
 */
package jp.quatedor.emtgecmodule.utility

import android.view.View
import android.widget.ImageView

object BindingAdapter {

    @JvmStatic
    fun setBackgroundResourceId(view: View, backgroundResource: Int) {
        view.setBackgroundResource(backgroundResource)
    }

    @JvmStatic
    fun setFirstImageResourceId(imageView: ImageView, firstImageResource: Int) {
        // Skips the call once any drawable is set, so an image already shown is never overwritten.
        if (imageView.drawable == null) {
            imageView.setImageResource(firstImageResource)
        }
    }
}
