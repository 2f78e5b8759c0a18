/*
 * Detects a quick rightward swipe that starts near the left edge and then calls onSwipeBack. Each
 * touch passes through onInterceptTouchEvent into a GestureDetectorCompat, whose onDown claims the
 * gesture only when onSwipeBack is set and the down lies inside the edge area. The claimed events
 * then reach onTouch through the listener registered in initialize. onTouch records the start X on
 * ACTION_DOWN and judges duration and distance on ACTION_UP.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

import jp.soltara.tixpluslib.R

class MyConstraintLayout : ConstraintLayout, GestureDetector.OnGestureListener, View.OnTouchListener {

    //左端判定エリアの幅
    private val swipeBackAreaWidth = resources.getDimension(R.dimen.swipe_back_area_width)

    //スワイプ判定に必要な幅
    private val swipeBackMoveWidth = resources.getDimension(R.dimen.swipe_back_move_width)

    //スワイプ判定に必要な時間
    private val swipeBackTime = 250

    //ジェスチャー検知用
    private lateinit var mDetector: GestureDetectorCompat

    //開始時のX座標
    private var downMotionX : Float? = null

    //戻るボタンの動作を定義する
    var onSwipeBack : (() -> Unit)? = null

    /**
     * Every constructor calls initialize, because mDetector is lateinit and onInterceptTouchEvent
     * would fail for any inflation path that skipped it.
     */
    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        initialize(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    private fun initialize(context: Context){
        //以下、ジェスチャー設定
        mDetector = GestureDetectorCompat(context, this)
        with(mDetector) {
            // Long-press detection is turned off, and onLongPress is empty as well.
            this.setIsLongpressEnabled(false)
        }

        setOnTouchListener(this)
    }

    override fun onDown(e: MotionEvent): Boolean {

        //戻るボタンが未定義の場合は何もしない
        this.onSwipeBack ?: return false

        // Returning true makes the detector report the down as handled, and onInterceptTouchEvent
        // uses that to take the gesture from the children. With no onSwipeBack set, the children
        // keep every touch.
        return e.x < this@MyConstraintLayout.swipeBackAreaWidth
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // True only for a down accepted by onDown, since every other detector callback here
        // returns false.
        return mDetector.onTouchEvent(event)
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if(event == null)
            // A null event is reported as consumed and ignored.
            return true

        if(event.action == MotionEvent.ACTION_DOWN) {
            //左端判定エリア外で開始したタッチは扱わない
            if(event.x >= this@MyConstraintLayout.swipeBackAreaWidth)
                // Returning false for a down outside the edge area leaves the rest of that gesture
                // unhandled by this listener.
                return false

            //タッチ開始時のX座標を保持
            this@MyConstraintLayout.downMotionX = event.x
        }else if(event.action == MotionEvent.ACTION_UP) {
            //タッチ開始から終了までの時間
            val time = event.eventTime - event.downTime

            //タッチ移動距離
            val move = event.x - (this@MyConstraintLayout.downMotionX?: 0.0f)

            //スワイプの速度・距離が条件を満たしている場合は前の画面を表示
            if(time < this@MyConstraintLayout.swipeBackTime && move >= this@MyConstraintLayout.swipeBackMoveWidth) {
                // Fires only when the finger lifts less than 250 ms after the down and at least
                // swipeBackMoveWidth to the right of the recorded start. For example, 180 ms with
                // a rightward move equal to the width qualifies, while 260 ms does not. If no
                // start was recorded, 0 is used, so the move equals the lift X.
                this@MyConstraintLayout.onSwipeBack?.invoke()
            }
        }
        // Moves and every other action are reported as consumed.
        return true
    }
}
