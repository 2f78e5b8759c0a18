/*
 * Holds a list of url and type string pairs; both WhiteListInfo constructors leave the fields
 * null, ignoring the int argument, so callers set url and type directly.
 */
package app.viewmodel;

import java.util.ArrayList;

public final class WhiteListViewModel {
    public ArrayList<WhiteListViewModel.WhiteListInfo> infoList;

    public static final class WhiteListInfo {
        public String url;
        public String type;

        public WhiteListInfo() {
        }

        @Override
        public final String toString() {
            return "EmtgWhiteListViewModel.WhiteListInfo(mUrl=" + this.url + ", mType=" + this.type + ")";
        }

        public WhiteListInfo(int ignored) {
        }
    }
}
