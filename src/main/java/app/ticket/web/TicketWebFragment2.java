/*
 * Hosts the ticket SDK's web view inside a toolbar layout. onViewCreated reads "load_url" and
 * "is_modal" from the arguments and creates one SoltaraHelper per fragment instance, with
 * page-load and plugin listeners. It opens the web view in the binding's container using fixed
 * site, language, version and artist values, then sets up the toolbar. In modal mode the
 * right-upper and left-lower images are shown with click handlers and the left-upper image is
 * hidden; otherwise the whole upper row is hidden. TicketPluginListener writes sessionHandler and
 * loginFinished and reads parentScreen.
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

import timber.log.Timber;
import app.callback.BackPressHandler;
import settings.ApiSettings;
import app.databinding.ImageRelativeGridBaseBinding;
import app.databinding.WebToolBarBinding;
import app.deeplink.BaseFragment2;
import app.dispatch.DispatchClickListener;
import app.feed2.PointPresenter;
import app.ui.clicks.FragmentClickHandler;

import jp.soltara.tixpluslib.helper.SoltaraHelper;

public class TicketWebFragment2 extends BaseFragment2 implements BackPressHandler {
    public WebToolBarBinding binding;
    public SoltaraHelper helper;
    /**
     * The first URL, taken from the arguments only on a fresh start and kept if already set.
     */
    public Uri startUri;
    /**
     * Set by TicketPluginListener after a finished login when parentScreen is LoginAware.
     */
    public boolean loginFinished;
    /**
     * Starts null; on a finished login TicketPluginListener notifies it if it is a
     * BackPressHandler2 or LoginAware.
     */
    public androidx.fragment.app.Fragment parentScreen;
    /**
     * Replaced by TicketPluginListener on every plugin result.
     */
    public PointPresenter sessionHandler;

    public TicketWebFragment2() {
        super();
        this.loginFinished = false;
        this.parentScreen = null;
        this.sessionHandler = null;
    }

    @Override
    public final boolean onBackPressed() {
        // Never consumes the back press, so the host's own back handling runs.
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view that super returns is discarded; the binding's root is used instead.
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = ((WebToolBarBinding)WebToolBarBinding.inflate(inflater, container, false));
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the saved-state check so a restored fragment still knows whether it is
        // modal; the read inside the block gives the same value.
        boolean isModal = this.getArguments() != null && this.getArguments().getBoolean("is_modal", false);
        if(savedInstanceState == null && this.getArguments() != null) {
            if(this.startUri == null) {
                String loadUrl = this.getArguments().getString("load_url");
                if(!TextUtils.isEmpty(loadUrl)) {
                    Timber.d("url = " + loadUrl);
                    this.startUri = Uri.parse(loadUrl);
                }
            }

            isModal = this.getArguments().getBoolean("is_modal", false);
        }

        // The helper outlives view recreation, so it is created and given its load listener only
        // once.
        if(this.helper == null) {
            this.helper = new SoltaraHelper(this.getParentFragmentManager());
            this.helper.setOnLoadInterface(new PageLoadListener(this));
            this.helper.setPluginInterface(new TicketPluginListener(this));
        }

        ApiSettings settings = ApiSettings.instance;
        LinearLayout container = binding.container;
        Uri loadUri = null;
        // Without load_url, Uri.parse("") gives an empty URI, so openWebView receives an empty
        // string.
        if(this.getArguments() != null && this.getArguments().containsKey("load_url")) {
            loadUri = Uri.parse(this.getArguments().getString("load_url"));
        }
        else {
            loadUri = Uri.parse("");
        }
        this.getActivity().getApplicationContext();
        this.helper.openWebView(container, null, loadUri.toString(), 1f, new Point(0, 0), "https://ticket.example", "ja", "4.8.0", "artist", null);
        ImageRelativeGridBaseBinding toolBar = binding.toolBar.getViewWebFragmentToolBar();
        if(isModal) {
            toolBar.imageRightUpper.setVisibility(View.VISIBLE);
            toolBar.imageLeftLower.setVisibility(View.VISIBLE);
            toolBar.imageLeftUpper.setVisibility(View.GONE);
            toolBar.imageLeftLower.setOnClickListener(new FragmentClickHandler(this, 16));
            toolBar.imageRightUpper.setOnClickListener(new DispatchClickListener(this, 17));
        }
        else {
            toolBar.layoutUpper.setVisibility(View.GONE);
        }

        // Set again on every view creation, even when the helper already existed, so the current
        // fragment always has a fresh TicketPluginListener bound.
        this.helper.setPluginInterface(new TicketPluginListener(this));
    }

}
