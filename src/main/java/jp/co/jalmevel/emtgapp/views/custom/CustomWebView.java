/*
 * A web view that, on every scroll change, enables the host fragment's refresh layout only while
 * the page is at its top (t == 0). The listener must be a DispatchingListener whose target is an
 * ArWebFragment, or the casts throw ClassCastException.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.core.DispatchingListener;
import app.web.ArWebFragment;

public class CustomWebView extends WebView {

    public ScrollListener scrollListener;

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            ((ArWebFragment)((DispatchingListener) scrollListener).target).binding.refreshLayout.setEnabled(t == 0);
        }
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollListener {}

}
