package jp.quatedor.emtgecmodule.view.component.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class SmoothScrollViewPager : ViewPager {

    /**
     * 画面をスワイプする際に切り替えできるかどうかの設定
     */
    var canScroll = true
    /**
     * Lazy, so it is built on first use inside injectScroller, when context is already set.
     */
    private val myScroller by lazy {
        DurationScroller(context, FastOutSlowInInterpolator())
    }

    constructor(context: Context) : super(context) {
        injectScroller()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        injectScroller()
    }

    /**
     * With canScroll false, no swipe is intercepted, and touches go on to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * スクロールが完了するまでの時間を設定
     */
    fun setScrollDuration(duration: Int) {
        myScroller.scrollDuration = duration
    }

    /**
     * ViewPagerのスクロールを設定
     */
    private fun injectScroller() {
        try {
            // Writes myScroller into ViewPager's declared field mScroller by reflection. Any exception is
            // swallowed, and myScroller then stays unused, so setScrollDuration has no effect.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(this, myScroller)
        } catch (e: Exception) {
            // ignore purposefully
        }
    }

    private class DurationScroller(context: Context, interpolator: Interpolator
    ) : Scroller(context, interpolator) {

        var scrollDuration: Int = 0

        /**
         * Ignores the caller's duration and always uses scrollDuration, which is 0 until
         * setScrollDuration is called.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int
        ) = super.startScroll(startX, startY, dx, dy, this.scrollDuration)
    }
}
