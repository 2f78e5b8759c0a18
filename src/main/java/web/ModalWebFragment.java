/*
 * Inflates a data-bound WebView layout with JavaScript and DOM storage on, and loads the load_url
 * argument if present. As a back handler it walks back through the page history, returning false
 * when none is left so the caller handles the back press.
 */
package web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.callback.BackPressHandler;
import app.databinding.WebPageBinding2;
import app.deeplink.BaseFragment2;
import jp.co.jalmevel.emtgapp.R;

/**
 * A web page shown over the tabs (MainActivity.openModalWeb): loads "load_url" and closes on back
 * once the page has no history left.
 */
public class ModalWebFragment extends BaseFragment2 implements BackPressHandler {
    /** the screen that opened this page */
    public Fragment sourceFragment;
    public WebPageBinding2 binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Without a client set, a link tap could hand the URL to another app instead of loading it
        // in this view.
        binding.webView.setWebViewClient(new WebViewClient());
        Bundle arguments = getArguments();
        String url = arguments != null ? arguments.getString("load_url") : null;
        if (url != null) {
            binding.webView.loadUrl(url);
        }
        return binding.getRoot();
    }

    @Override
    public boolean onBackPressed() {
        // binding is null before onCreateView runs, so an early back press falls through to false.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }
}
