/*
 * News row model for ListAdapter: the entry (null for placeholders), a 1-based columnIndex, and a
 * type that is 1 for news or 2 for placeholders; rowIndex serves as the grid span size.
 */
package app.feed;

import app.deeplink.ScaleConfig;
import app.viewmodel.NewsListViewModel;

public final class ShowListItem extends ScaleConfig {
    public final NewsListViewModel.NewsInfo show;
    public final int type;

    public ShowListItem(NewsListViewModel.NewsInfo newsInfo, int columnIndex, int type) {
        this.show = newsInfo;
        this.columnIndex = columnIndex;
        this.type = type;
        this.rowIndex = 1;
        this.spanCount = 1;
        this.scale = 0.3889f;
    }
}
