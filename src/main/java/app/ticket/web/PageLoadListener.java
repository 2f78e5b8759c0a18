package app.ticket.web;

import app.contract.LoginAware;

import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

/**
 * Tells the parent screen, which must implement LoginAware, about a finished login on
 * the next page load.
 */
public final class PageLoadListener implements SoltaraHelperInterface.OnLoadInterface {
    public final TicketWebFragment2 owner;

    public PageLoadListener(TicketWebFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void pageLoaded() {
        // Notify the parent screen once after a finished login
        if (this.owner.loginFinished) {
            ((LoginAware) this.owner.parentScreen).onLoginFinished();
        }
        // Cleared after every load, so each login triggers at most one notification.
        this.owner.loginFinished = false;
    }
}
