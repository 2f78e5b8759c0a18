package errors;

import app.common.ConfigInitializer;
import app.feed2.TopHomeFetcher;
import app.home.HomeFragment;
import timber.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Rx error handler, chosen by kind: 4 is the HOME page's top list error. The settings are set up
 * and loading ends, as when the top list is skipped.
 */
public final class ErrorConsumer implements Consumer {
    public final TopHomeFetcher presenter;
    public final int kind;

    public ErrorConsumer(TopHomeFetcher presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 4: {
                Timber.e("fetchTopList onError,, err=" + o);
                HomeFragment view = presenter.listView;
                if (view != null) {
                    ConfigInitializer.initialize();
                    view.finishLoading();
                }
                return;
            }
            default:
                return;
        }
    }
}
