/*
 * Returns the Observable produced by the injected IVersionApi's getVersion call, with every
 * argument fixed in code.
 */
package jp.co.jalmevel.emtgapp.model;

import io.reactivex.Observable;

import jp.co.jalmevel.emtgapp.api.IVersionApi;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

import settings.ApiSettings;

public class VersionAcquirer {

    private static final String TAG = VersionAcquirer.class.getSimpleName();

    private final IVersionApi mVersionApi;

    public VersionAcquirer(IVersionApi versionApi) {
        mVersionApi = versionApi;
    }

    /**
     * 最新バージョン確認のObservable
     *
     * @return observable
     */
    public Observable<VersionResponse> getVersionObservable() {
        // loads the settings singleton
        ApiSettings settings = ApiSettings.INSTANCE;
        // The last-but-one argument is the version with dots turned to underscores, so "4.8.0"
        // becomes "4_8_0"; "json" is the final argument.
        return mVersionApi.getVersion("4.8.0", "", "156", "203", "4.8.0".replace(".", "_"), "json");
    }

}
