/*
 * onViewCreated takes the initial_url_string argument as initialUri, sets up the toolbar's click
 * listeners and calls openWebView. openWebView builds the helper once, with a no-op load listener
 * and a WebPluginResultHandler, and loads initialUri into the binding's linear layout. That
 * handler replaces session on each plugin result and calls openWebView again after smsFinish.
 */
package app.ticket.web;

import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import settings.ApiSettings;

import app.ui.clicks.ActionClickListener;
import app.ui.clicks.FragmentClickHandler;

import app.databinding.AbstractWebToolBarBinding;
import app.databinding.ImageRelativeGridBaseBinding;

import app.deeplink.BaseFragment2;

import app.dispatch.DispatchClickListener;

import jp.soltara.tixpluslib.helper.SoltaraHelper;

import timber.log.Timber;

import app.feed2.PointPresenter;

/**
 * Opens initialUri in a SoltaraHelper web view beneath a toolbar with three action buttons.
 */
public class WebViewFragment extends BaseFragment2 {
    public AbstractWebToolBarBinding binding;
    public SoltaraHelper helper;
    public Uri initialUri;
    /**
     * Null until the first plugin result.
     */
    public PointPresenter session = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        super.onCreateView(inflater, container, savedState);
        this.binding = AbstractWebToolBarBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedState) {
        super.onViewCreated(rootView, savedState);
        // initialUri is set from the arguments whenever it has no earlier value.
        if (this.initialUri == null && getArguments() != null) {
            // Also runs after restoring saved state; an empty or missing string leaves initialUri
            // null.
            String url = getArguments().getString("initial_url_string");
            if (!TextUtils.isEmpty(url)) {
                Timber.d("url = " + url, new Object[0]);
                this.initialUri = Uri.parse(url);
            }
        }
        ImageRelativeGridBaseBinding tb = this.binding.toolBar.getViewWebFragmentToolBar();
        // The upper-right image is shown and the upper-left one hidden; each click listener gets
        // this fragment and its own number.
        tb.imageRightUpper.setVisibility(View.VISIBLE);
        tb.imageRightUpper.setOnClickListener(new DispatchClickListener(this, 16));
        tb.imageRightLower.setOnClickListener(new ActionClickListener(this, 17));
        tb.imageLeftUpper.setVisibility(View.GONE);
        tb.lastRoot.setOnClickListener(new FragmentClickHandler(this, 15));
        openWebView();
    }

    public final void openWebView() {
        // The helper is kept only in this fragment's field.
        if (this.helper == null) {
            SoltaraHelper soltaraHelper = new SoltaraHelper(getParentFragmentManager());
            this.helper = soltaraHelper;
            soltaraHelper.setOnLoadInterface(new EmptyLoadListener());
            this.helper.setPluginInterface(new WebPluginResultHandler(this));
        }
        ApiSettings apiSettings = ApiSettings.INSTANCE;
        SoltaraHelper helper = this.helper;
        LinearLayout view = this.binding.linearLayout;
        Uri uri = this.initialUri;
        if (uri == null) {
            // A null initialUri loads an empty string as the URL.
            uri = Uri.parse("");
        }
        getActivity().getApplicationContext();
        // Apart from the container and the URL, every argument is a constant, including a fixed
        // extra query.
        helper.openWebView(view, null, uri.toString(), 1.0f, new Point(0, 0), "https://tickets.example", "ja", "4.8.0", "fanclubapp", null);
    }
}
