/*
 * Decodes a nested JSON shape, app then whitelist then item, into App, WhiteList and a list of
 * Item entries, each with a url and a type String. The items are reached through
 * getApp().getWhiteList().getItems(). Each constructor sets its field to null, so every level
 * needs a null check when a key is missing.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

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

            @AllArgsConstructor
            @ToString
            @Getter
            @Accessors(prefix = "m")
            public static class Item {

                @Json(name = "url")
                private String mUrl;

                @Json(name = "type")
                private String mType;

                public Item() {
                    mUrl = null;
                    mType = null;
                }
            }

            /**
             * The JSON key is the singular "item", even though it holds an array.
             */
            @Json(name = "item")
            private List<Item> mItems;

            public WhiteList() {
                mItems = null;
            }
        }

        @Json(name = "whitelist")
        private WhiteList mWhiteList;

        public App() {
            mWhiteList = null;
        }
    }

    @Json(name = "app")
    private App mApp;

    public EmtgWhiteListResponse() {
        mApp = null;
    }
}
