/*
 * Receives result URIs from the ticket SDK's plugin bridge on behalf of TicketWebFragment2. Every
 * result replaces the fragment's PointPresenter. When the result path contains "loginFinish", it
 * posts points, runs a CacheClearTask and stores a new image cache signature. It then tells a
 * BackPressHandler2 parent that login has finished and asks it to reload, and sets loginFinished
 * when the parent is LoginAware.
 */
package app.ticket.web;

import android.content.Context;
import android.net.Uri;

import timber.log.Timber;
import listener.BackPressHandler2;
import app.contract.LoginAware;
import app.core.CacheClearTask;
import app.feed2.PointPresenter;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;
import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

public final class TicketPluginListener implements SoltaraHelperInterface.PluginInterface {
    public final TicketWebFragment2 owner;

    public TicketPluginListener(TicketWebFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPluginResult(String result) {
        String path = Uri.parse(result).getPath();
        Uri.parse(result).getQuery();
        TicketWebFragment2 fragment = this.owner;
        EMTGApplication app = (EMTGApplication) fragment.requireActivity().getApplication();
        // The presenter is rebuilt from the application's data and version acquirers on every
        // result, before the path is checked.
        fragment.sessionHandler = new PointPresenter(app.getEmtgDataAcquirer(), app.versionAcquirer);
        Timber.d("onPluginResult path : " + path);
        if(path.contains("loginFinish")) {
            Timber.d("loginFinish!!!!");
            PointPresenter presenter = fragment.sessionHandler;
            if(presenter != null) {
                presenter.postAddPoint();
            }

            // The cache steps need a context and are skipped while the fragment is detached.
            if(fragment.getContext() != null) {
                Context appContext = fragment.getContext().getApplicationContext();
                new CacheClearTask(new WrapGlide(appContext)).execute();
                // The current time is used as the signature, so each finished login stores a new
                // value.
                new EmtgRepository(appContext).storeImageCacheSignature(System.currentTimeMillis());
            }

            if(fragment.parentScreen != null && fragment.parentScreen instanceof BackPressHandler2) {
                ((BackPressHandler2)fragment.parentScreen).onLoginFinished();
                ((BackPressHandler2)fragment.parentScreen).reload();
            }

            if(fragment.parentScreen != null && fragment.parentScreen instanceof LoginAware) {
                fragment.loginFinished = true;
            }
        }
    }
}
