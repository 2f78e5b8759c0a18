package jp.co.jalmevel.emtgapp.api.entities;

import M4.j_2;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
@Getter
@Accessors(prefix = "m")
public class EmtgWhiteListResponse {

    @AllArgsConstructor
    @ToString
    @Getter
    @Accessors(prefix = "m")
    public static class App {

        @AllArgsConstructor
        @ToString
        @Getter
        @Accessors(prefix = "m")
        public static class WhiteList {

            /**
             * Both fields are Strings, and the getters are getUrl() and getType().
             */
            @AllArgsConstructor
            @ToString
            @Getter
            @Accessors(prefix = "m")
            public static class Item {

                @j_2(name = "url")
                private String mUrl;

                @j_2(name = "type")
                private String mType;

                public Item() {
                    mUrl = null;
                    mType = null;
                }
            }

            @j_2(name = "item")
            private List<Item> mItems;

            public WhiteList() {
                mItems = null;
            }
        }

        @j_2(name = "whitelist")
        private WhiteList mWhiteList;

        public App() {
            mWhiteList = null;
        }
    }

    @j_2(name = "app")
    private App mApp;

    public EmtgWhiteListResponse() {
        mApp = null;
    }
}
