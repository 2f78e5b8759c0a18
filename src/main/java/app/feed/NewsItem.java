package app.feed;

import app.deeplink.ScaleConfig;
import app.viewmodel.NewsListViewModel;

/**
 * お知らせ・ニュース content object
 */
public final class NewsItem extends ScaleConfig {

    /**
     * お知らせ・ニュース
     */
    public final NewsListViewModel.NewsInfo article;

    public final int viewType;
	
	/**
	 * @param article Article object (null if {@code viewType == 2})
	 * @param columnIndex One-base index in a column
	 * @param viewType View type (1: item, 2: placeholder)
	 */
	public NewsItem(NewsListViewModel.NewsInfo article, int columnIndex, int viewType) {
		// article is null for placeholders (viewType 2). rowIndex 1 serves as the span size in the
		// one-column news grid.
		this.article = article;
		this.columnIndex = columnIndex;
		this.viewType = viewType;
		rowIndex = 1;
		spanCount = 1;
		scale = 0.52f;
	}
}

// vim: tabstop=4 shiftwidth=4
