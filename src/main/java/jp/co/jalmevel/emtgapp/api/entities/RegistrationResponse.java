package jp.co.jalmevel.emtgapp.api.entities;

import M4.j_2;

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

        @j_2(name = "retcode")
        private String mReturnCode;

        public App() {
            mReturnCode = null;
        }
    }

    @j_2(name = "app")
    private App mApp;

    public RegistrationResponse() {
        mApp = null;
    }
}
