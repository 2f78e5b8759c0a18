/*
 * Shows ticket pages in a helper-driven web view. openTicketWebView builds the helper on first
 * use, registers a no-op load listener and a PluginResultHandler, shares the helper with
 * MainActivity, then picks the URL and the layout that hosts the page. onViewCreated parses the
 * initial_url_string argument into initialUri on a fresh start and opens the page; the plugin
 * handler calls openTicketWebView again after an smsFinish result.
 */
package app.ticket.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import settings.ApiSettings;

import app.callback.BackPressHandler;

import app.databinding.AbstractLinearBinding;
import app.databinding.LinearToolBarBaseBinding;

import app.deeplink.DeepLinkFragment;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.soltara.tixpluslib.helper.SoltaraHelper;

import timber.log.Timber;

import app.feed2.PointPresenter;

public class TicketWebFragment extends DeepLinkFragment implements BackPressHandler {
    /**
     * Host layout handed to the helper, reassigned on every open to one of the two bindings.
     */
    public LinearLayout container;
    public SoltaraHelper helper;
    public LinearToolBarBaseBinding ticketBinding;
    public PointPresenter session = null;
    public Uri initialUri;
    public AbstractLinearBinding webBinding;

    /**
     * Subclasses may override; passed to the helper as the extra query, empty here.
     */
    public String getExtraQuery() {
        return "";
    }

    @Override
    public boolean onBackPressed() {
        // True only for TicketMenuFragment or its subclasses; this base fragment reports false.
        return this instanceof TicketMenuFragment;
    }

    @Override
    public void applyScheme(int newScreen) {
    }

    @Override
    public void initArguments() {
        // Replaces all arguments, so mUri, which getUri reads, is absent afterwards.
        Bundle args = new Bundle();
        args.putString("initial_url_string", "myapp://ticketsdk/cordova_js_android?oem=aaaaa&session_id=abc1243");
        setArguments(args);
    }

    public Uri getUri() {
        // Empty Uri when there are no arguments or no mUri key, so the page URL is then an empty
        // string.
        return getArguments() != null && getArguments().containsKey("mUri") ? Uri.parse(getArguments().getString("mUri")) : Uri.parse("");
    }

    public void openTicketWebView() {
        // The helper and its listeners are set up once; later calls, including after the view is
        // recreated, reuse them.
        if (this.helper == null) {
            SoltaraHelper soltaraHelper = new SoltaraHelper(getParentFragmentManager());
            this.helper = soltaraHelper;
            soltaraHelper.setOnLoadInterface(new EmptyLoadListener());
            this.helper.setPluginInterface(new PluginResultHandler(this));
            ((MainActivity) getActivity()).soltaraHelper = this.helper;
        }
        ApiSettings apiSettings = ApiSettings.INSTANCE;
        String url = getUri().toString();
        // Any URL containing myticket is swapped for the stored scheme URL or a fixed default and
        // hosted in ticketBinding.layout; other URLs load as they are in webBinding.linearLayout.
        if (url.contains("myticket")) {
            SharedPreferences prefs = getContext().getSharedPreferences("Ticket", Context.MODE_PRIVATE);
            String onOpenUri = prefs.getString("ticket_scheme_url", null);
            new Bundle();
            if (onOpenUri == null) {
                onOpenUri = "myapp:///ticketsdk/myticket/fanclubapp";
            } else {
                // The stored scheme URL is used only once
                SharedPreferences.Editor e = prefs.edit();
                e.putString("ticket_scheme_url", null);
                // commit writes synchronously, so the key is cleared before the page opens.
                e.commit();
            }
            url = onOpenUri;
            this.container = this.ticketBinding.layout;
        } else {
            this.container = this.webBinding.linearLayout;
        }
        this.helper.openWebView(this.container, null, url, 1.0f, new Point(0, 0), getExtraQuery(), "ja", "4.8.0", "fanclubapp", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.ticketBinding = LinearToolBarBaseBinding.inflate(inflater, container, false);
        this.webBinding = AbstractLinearBinding.inflate(inflater, container, false);
        return this.ticketBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped on restore from saved state or once initialUri is set; an empty or missing
        // string leaves it null.
        if (savedInstanceState == null && this.initialUri == null && getArguments() != null) {
            String url = getArguments().getString("initial_url_string");
            if (!TextUtils.isEmpty(url)) {
                Timber.d("url = " + url, new Object[0]);
                this.initialUri = Uri.parse(url);
            }
        }
        // The web toolbar is hidden.
        this.ticketBinding.toolBar.getViewWebFragmentToolBar().getRoot().setVisibility(View.GONE);
        openTicketWebView();
    }
}
