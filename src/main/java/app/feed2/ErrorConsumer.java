/*
 * Error callback for the blog streams: it logs the throwable under a kind-specific tag and then,
 * if a view is attached, calls ConfigInitializer.initialize() and shows placeholders.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import app.feed.BlogListFragment;
import timber.log.Timber;
import app.common.ConfigInitializer;

public final class ErrorConsumer implements Consumer {
    public final BlogPresenter presenter;
    public final int kind;

    public ErrorConsumer(final BlogPresenter presenter, final int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(final Object o) {
        // The stream must deliver a Throwable here; any other object throws ClassCastException at
        // this cast.
        Throwable e = (Throwable) o;
        // Kind 0 tags the blog list fetch and any other kind tags the blog-and-category fetch;
        // both branches do the same view work.
        switch (kind) {
            case 0:
                Timber.e("%s", "fetchBlogList onError,, err=" + e.toString());
                BlogListFragment view = presenter.view;
                // A null view means nothing is attached, so only the log is written.
                if (view != null) {
                    ConfigInitializer.initialize();
                    view.showPlaceholders();
                }
                break;
            default:
                Timber.e("%s", "fetchBlogAndCategory onError,, err=" + e.toString());
                BlogListFragment view2 = presenter.view;
                if (view2 != null) {
                    ConfigInitializer.initialize();
                    view2.showPlaceholders();
                }
                break;
        }
    }
}
