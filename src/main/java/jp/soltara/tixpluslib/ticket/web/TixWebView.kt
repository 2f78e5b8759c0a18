package jp.soltara.tixpluslib.ticket.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * The ticket library's WebView. With swipe disabled the page keeps every touch, so an enclosing
 * swipe-to-refresh layout does not take the gesture.
 */
class TixWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var swipeEnabled = false

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
