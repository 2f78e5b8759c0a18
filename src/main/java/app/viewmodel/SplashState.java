package app.viewmodel;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

/**
 * What the version API says about this app version. The status of the "app" entry is
 * "0" latest, "1" a newer version is available, "2" an update is required and
 * "3" the update is deferred (maintenance).
 */
public final class SplashState {
    public final boolean forceUpdate;
    public final boolean newVersionAvailable;
    public final boolean updateDeferred;

    private SplashState(boolean forceUpdate, boolean newVersionAvailable, boolean updateDeferred) {
        this.forceUpdate = forceUpdate;
        this.newVersionAvailable = newVersionAvailable;
        this.updateDeferred = updateDeferred;
    }

    public static SplashState from(VersionResponse response) {
        String status = null;
        if (response != null && response.getAppVersion() != null) {
            status = response.getAppVersion().getStatus();
        }
        return new SplashState("2".equals(status), "1".equals(status), "3".equals(status));
    }
}
