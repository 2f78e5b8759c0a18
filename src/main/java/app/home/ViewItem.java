/*
 * Immutable row for the home lists: type 1 rows carry a news entry, and types 2 and 3 carry null.
 */
package app.home;

import app.viewmodel.NewsListViewModel;

public final class ViewItem {
    public final NewsListViewModel.NewsInfo news;
    public final int type;

    public ViewItem(NewsListViewModel.NewsInfo news, int type) {
        this.news = news;
        this.type = type;
    }}
