/*
 * A WebView that acts as a nested-scrolling child, so an enclosing scrolling parent can take part
 * of each vertical drag. Every NestedScrollingChild method forwards to one helper with the touch
 * scroll type. onTouchEvent drives them: down starts a vertical nested scroll, each move offers
 * the delta to the parent before and after the web view scrolls, and up or cancel stops it.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class NestedWebView extends WebView implements NestedScrollingChild {

    /**
     * Scratch arrays that are reused on every move, with index 1 holding the vertical value the
     * helper writes.
     */
    public final int[] offset = new int[2];
    public final int[] consumed = new int[2];
    public final NestedScrollingChildHelper childHelper;
    /**
     * lastY is the previous touch y, and totalOffset sums how far the parent has moved this view
     * during the current gesture.
     */
    public int lastY;
    public int totalOffset;

    public NestedWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.webViewStyle);
        // The helper must exist before this call because the overridden setter forwards to it.
        childHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        boolean result = false;
        // The code changes and passes on a copy so the caller's event stays unchanged, and
        // recycles the copy at the end.
        MotionEvent eventCopy = MotionEvent.obtain(event);
        final int action = eventCopy.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            totalOffset = 0;
        }
        int y = (int) eventCopy.getY();
        // Shifting by the accumulated offset shows the web view coordinates as if the view had not
        // moved, and the reset on down starts each gesture from raw coordinates.
        eventCopy.offsetLocation(0, totalOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(eventCopy);
                lastY = y;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY is positive when the finger moves up. When the parent moves the view,
                // lastY absorbs the offset: with y 480 and offset[1] -12, lastY becomes 492.
                int deltaY = lastY - y;
                final int[] consumed = this.consumed;
                final int[] offset = this.offset;
                if (dispatchNestedPreScroll(0, deltaY, consumed, offset)) {
                    deltaY -= consumed[1];
                    lastY = y - offset[1];
                    eventCopy.offsetLocation(0, -offset[1]);
                    totalOffset += offset[1];
                }
                result = super.onTouchEvent(eventCopy);
                // The leftover deltaY is reported as unconsumed so the parent can use it.
                if (dispatchNestedScroll(0, offset[1], 0, deltaY, offset)) {
                    eventCopy.offsetLocation(0, offset[1]);
                    totalOffset += offset[1];
                    lastY -= offset[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(eventCopy);
                stopNestedScroll();
                break;
        }
        eventCopy.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean flag) {
        childHelper.setNestedScrollingEnabled(flag);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        childHelper.stopNestedScroll(0);
    }

}
