/*
 * Page-load listener that does nothing; both web fragments here register it.
 */
package app.ticket.web;

import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

public final class EmptyLoadListener implements SoltaraHelperInterface.OnLoadInterface {
    @Override
    public final void pageLoaded() {
    }
}
