/*
 * Web fragment whose page sits inside a pull-to-refresh layout. onCreate reads load_url into
 * loadUrl2; onCreateView inflates the layout, passes its views to initViews and wires the refresh
 * and touch handlers; onStop disposes the fragment's subscriptions.
 */
package app.ticket.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.ui.DeepLinkListener;

import app.databinding.WebRefreshBinding;

import ui.listeners.FragmentCallbackHandler;

import io.reactivex.disposables.CompositeDisposable;

public class ToolbarWebFragment extends WebViewFragment2 implements DeepLinkListener {
    public WebRefreshBinding binding;
    /**
     * Set from load_url only when arguments exist; a missing key gives null, not this empty
     * default.
     */
    public String loadUrl2 = "";
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final FragmentCallbackHandler refreshListener = new FragmentCallbackHandler(this, 13);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        String titleName = getArguments() != null ? getArguments().getString("title_name") : "";
        if (arg != null) {
            this.loadUrl2 = arg.getString("load_url");
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = WebRefreshBinding.inflate(inflater, container, false);
        this.binding.webView.setOnTouchListener(new ScrollTouchListener(this));
        this.loadingOverlay = this.binding.frame;
        initViews(savedInstanceState, null, this.binding.webView, this.binding.container, this.binding.toolBar);
        this.binding.refreshLayout.setOnRefreshListener(this.refreshListener);
        // Refresh starts disabled and is turned on only by ScrollTouchListener, when a touch finds
        // the page at the top.
        this.binding.refreshLayout.setEnabled(false);
        // MEASURED_STATE_MASK is 0xFF000000, which as a color is opaque black.
        this.binding.webView.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
        return this.binding.getRoot();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Once disposed, this composite disposes any disposable added to it afterwards.
        this.disposables.dispose();
    }

    @Override
    public final void closeWebView() {
    }

    @Override
    public final void initArguments() {
        // Replaces any arguments with an empty bundle.
        Bundle args = new Bundle();
        setArguments(args);
    }
}
