/*
 * Handles plugin results from the web helper: parses the data string as a URI, replaces the owning
 * fragment's session with a fresh PointPresenter built from the application's acquirers, then acts
 * on the path.
 */
package app.ticket.web;

import android.net.Uri;

import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

import app.feed2.PointPresenter;
import jp.co.jalmevel.emtgapp.EMTGApplication;

public final class WebPluginResultHandler implements SoltaraHelperInterface.PluginInterface {
    public final WebViewFragment owner;

    public WebPluginResultHandler(WebViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPluginResult(String data) {
        String path = Uri.parse(data).getPath();
        Uri.parse(data).getQuery();
        EMTGApplication app = (EMTGApplication) this.owner.requireActivity().getApplication();
        this.owner.session = new PointPresenter(app.getEmtgDataAcquirer(), app.versionAcquirer);
        // smsFinish is tested first, so a path holding both markers only reopens the web view; any
        // other path does nothing further.
        if (path.contains("smsFinish")) {
            this.owner.openWebView();
        } else if (path.contains("loginFinish")) {
            if (this.owner.session != null) {
                this.owner.session.postAddPoint();
            }
        }
    }
}
