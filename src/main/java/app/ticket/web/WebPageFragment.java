/*
 * Concrete WebViewFragment2 backed by the WebPageBinding2 layout. newInstance packs the URL and
 * title into arguments through createArguments. onCreateView inflates the binding, sets
 * loadingOverlay to the right frame (TicketWebViewClient toggles it during loads), and passes the
 * left frame, web view, scroll view and toolbar to initViews. The layout's button dispatches
 * through FragmentClickHandler with code 17.
 */
package app.ticket.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.WebPageBinding2;
import app.ui.clicks.FragmentClickHandler;

public class WebPageFragment extends WebViewFragment2 {
    public WebPageBinding2 binding;

    public WebPageFragment() {
        super();
    }

    public static WebPageFragment newInstance(String loadUrl, String title) {
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(WebViewFragment2.createArguments(loadUrl, title, 1, true, false));
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ((WebPageBinding2)WebPageBinding2.inflate(inflater, container, false));
        this.loadingOverlay = this.binding.rightFrame;
        this.initViews(savedInstanceState, this.binding.leftFrame, this.binding.webView, this.binding.scrollView, this.binding
                .toolBar);
        this.binding.button.setOnClickListener(new FragmentClickHandler(this, 17));
        return this.binding.getRoot();
    }
}
