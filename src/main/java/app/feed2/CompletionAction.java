/*
 * Completion callback for the blog streams; it only logs which fetch finished, chosen by kind.
 */
package app.feed2;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class CompletionAction implements Action {
    public final BlogPresenter presenter;
    public final int kind;

    public CompletionAction(final BlogPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Kind 0 logs the blog list fetch and every other kind logs the blog-and-category fetch;
        // the presenter field is never read.
        switch (kind) {
            case 0:
                Timber.d("%s", "fetchBlogList onCompleted()");
                break;
            default:
                Timber.d("%s", "fetchBlogAndCategory onCompleted()");
                break;
        }
    }
}
