package app.contract;

import app.viewmodel.NewsListViewModel;

/**
 * The list screen that NewsFetcher reports to (news and live lists).
 */
public interface NewsView {
    /** a page arrived */
    void showNewsList(NewsListViewModel model);

    /** the answer held no list: show the placeholders */
    void onLoadingFailed();

    /** the request failed */
    void onLoadError();

    /** the rows shown until the first page arrives */
    void showPlaceholders();
}
