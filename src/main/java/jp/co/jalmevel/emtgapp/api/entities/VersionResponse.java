/*
 * Holds a version-check response that Moshi parses, mapping the JSON "app" object to a nested
 * AppVersion that carries one "status" string. A static factory supplies a ready-made instance
 * with status "0".
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

public class VersionResponse extends EmtgBaseResponse {

    @Json(name = "app")
    private AppVersion mAppVersion;

    public VersionResponse() { }

    public VersionResponse(AppVersion appVersion) {
        mAppVersion = appVersion;
    }

    /**
     * Builds a new instance on each call with status "0", so getAppVersion() on the result is
     * never null.
     */
    public static VersionResponse getDefaultVersionResponse() {
        return new VersionResponse(
                new AppVersion("0")
        );
    }

    public AppVersion getAppVersion() {
        return mAppVersion;
    }

    @Override
    public String toString() {
        return "VersionResponse(mAppVersion=" + this.getAppVersion() + ")";
    }

    public static class AppVersion {
        @Json(name = "status")
        private String mStatus;

        public AppVersion() { }

        public AppVersion(String status) {
            mStatus = status;
        }

        public String getStatus() {
            return mStatus;
        }

        @Override
        public String toString() {
            return "VersionResponse.AppVersion(mStatus=" + this.getStatus() + ")";
        }
    }
}
