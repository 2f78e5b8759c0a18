package app.home;

/**
 * Pages of the HOME page's bottom pager: the video items of the top list, shown and opened like
 * the top pager's banners.
 */
public final class BannerAdapter extends BannerPagesAdapter {
}
