/*
 * Holds the data acquirer and the blog list view, which stream handlers such as NavigationConsumer
 * and ErrorConsumer read and update.
 */
package app.feed2;

import app.feed.BlogListFragment;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

public final class BlogPresenter {
    /**
     * 通知更新用View
     */
    public BlogListFragment view;
    public final EmtgDataAcquirer acquirer;

    public BlogPresenter(final EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

}
