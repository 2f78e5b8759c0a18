/*
 * Touch listener on the web view that, on every touch, updates whether the refresh layout may
 * start a pull-to-refresh.
 */
package app.ticket.web;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.WebRefreshBinding;

public final class ScrollTouchListener implements View.OnTouchListener {
    public final ToolbarWebFragment fragment;

    public ScrollTouchListener(ToolbarWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        WebRefreshBinding webRefreshBinding = this.fragment.binding;
        // Pull-to-refresh only while the page is scrolled to the top
        webRefreshBinding.refreshLayout.setEnabled(webRefreshBinding.webView.getScrollY() == 0);
        // False leaves the touch unconsumed, so the web view still scrolls normally.
        return false;
    }
}
