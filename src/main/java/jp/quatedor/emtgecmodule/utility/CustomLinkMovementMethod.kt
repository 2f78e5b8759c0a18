/*
 * Lets a TextView report link taps instead of opening them: when a finger lifts over a URLSpan,
 * the span's URL is parsed as a Uri and passed to the listener set by setOnUrlClickListener.
 */
package jp.quatedor.emtgecmodule.utility

import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * LinkMovementMethod that hands a tapped link to its listener instead of opening it.
 */
class CustomLinkMovementMethod : LinkMovementMethod() {

    interface OnUrlClickListener {
        fun onUrlClick(v: TextView?, uri: Uri?)
    }

    private var listener: OnUrlClickListener? = null

    fun setOnUrlClickListener(listener: OnUrlClickListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Padding is removed and scroll added, so a tap at x 50 with left padding 10 and no
            // scroll lands at text x 40.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            val spans = buffer.getSpans(offset, offset, URLSpan::class.java)
            // A link tap is consumed even with no listener set, so the link is never opened; other
            // touches go to LinkMovementMethod.
            if (spans.isNotEmpty()) {
                listener?.onUrlClick(widget, Uri.parse(spans[0].url))
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
