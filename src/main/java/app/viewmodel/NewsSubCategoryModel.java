/*
 * Pairs two raw lists, live and media, for toString to print; nothing here fills them.
 */
package app.viewmodel;

import java.util.ArrayList;

public final class NewsSubCategoryModel {
    public ArrayList live;
    public ArrayList media;

    @Override
    public final String toString() {
        return "EmtgNewsSubCategoryModel(mLive=" + this.live + ", mMedia=" + this.media + ")";
    }
}
