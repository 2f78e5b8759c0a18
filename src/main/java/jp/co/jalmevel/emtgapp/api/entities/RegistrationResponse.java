/*
 * Holds a registration reply whose only data is a return code String nested under "app" then
 * "retcode". It is read as getApp().getReturnCode() after checking getApp() for null.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
@Getter
@Accessors(prefix = "m")
public class RegistrationResponse extends EmtgBaseResponse {

    @AllArgsConstructor
    @ToString
    @Getter
    @Accessors(prefix = "m")
    public static class App {

        @Json(name = "retcode")
        private String mReturnCode;

        public App() {
            mReturnCode = null;
        }
    }

    @Json(name = "app")
    private App mApp;

    public RegistrationResponse() {
        mApp = null;
    }
}
