/*
 * Immutable pair of a news entry and an int row type, both fixed at construction.
 */
package app.home;

import app.viewmodel.NewsListViewModel;

public final class ListRow {
    public final NewsListViewModel.NewsInfo news;
    public final int type;

    public ListRow(NewsListViewModel.NewsInfo news, int type) {
        this.news = news;
        this.type = type;
    }}
