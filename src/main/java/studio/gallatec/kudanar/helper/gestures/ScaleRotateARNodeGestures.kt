/*
 * Turns raw touches on a view into scale, rotate and tap callbacks for one listener. onTouch
 * passes each event to a ScaleGestureDetector and a GestureDetector, and both call back into this
 * same object. onScale forwards the pinch factor, onScroll turns horizontal drag into a rotation
 * amount, and onSingleTapUp reports a tap. Until setScaleRotateARNodeGesturesListener is called,
 * every callback is dropped.
 */
package studio.gallatec.kudanar.helper.gestures

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.abs

class ScaleRotateARNodeGestures(context: Context?) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Stays null when context is null, and pinch events are then skipped in onTouch.
     */
    private val gestureScale: ScaleGestureDetector? = context?.let { ScaleGestureDetector(it, this) }
    private val mGestureDetector: GestureDetector = GestureDetector(context, this)

    private var inScale: Boolean = false
    private var listener: ScaleRotateARNodeGesturesListener? = null
    private var scaleFactor = 1.0f
    private var view: View? = null

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Android reports this factor relative to the previous scale event, so the listener must
        // multiply it into its own running scale.
        scaleFactor = detector.scaleFactor
        listener?.onScaleAR(scaleFactor)

        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        inScale = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        inScale = false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        super.onScroll(e1, e2, distanceX, distanceY)

        // Negates distanceX: with distanceX 8 the direction is -8, and after the 0.25 scale the
        // listener gets -2.
        val direction = if (distanceX > 0) {
            0.0f - abs(distanceX)
        } else {
            abs(distanceX)
        }
        listener?.onRotateAR((direction * 0.25f))

        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onClickAR()
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?) : Boolean {
        this.view = view

        if (event != null) {
            gestureScale?.onTouchEvent(event)
            mGestureDetector.onTouchEvent(event)
        }
        // Returning true consumes every event, so the view's own touch handling never sees it.
        return true
    }

    fun setScaleRotateARNodeGesturesListener(listener: ScaleRotateARNodeGesturesListener) {
        this.listener = listener
    }
}
