/*
 * Holds a VersionAcquirer and a SplashFragment in two public fields that start null.
 */
package app.feed2;

import jp.co.jalmevel.emtgapp.model.VersionAcquirer;
import app.splash.SplashFragment;

public final class VersionState {
    public VersionAcquirer versionAcquirer;
    public SplashFragment versionCallback;
}
