/*
 * Starts two news requests on an io thread and delivers their results on the Android main thread,
 * so every consumer passed here runs on the main thread. Each consumer keeps a reference to this
 * fetcher and reads listView and subCategoryCallback when it fires, not when the request starts,
 * so those fields can change while a request is in flight.
 */
package app.feed2;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.callback.SubCategoryCallback;
import app.contract.NewsView;
import app.web.ConsumerDispatcher;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

public final class NewsFetcher {
    public final EmtgDataAcquirer dataAcquirer;
    public NewsView listView;
    public SubCategoryCallback subCategoryCallback;
public NewsFetcher(EmtgDataAcquirer api) {
        this.dataAcquirer = api;
        }
    @SuppressLint({"CheckResult"})

    public final void fetchSubCategories() {
        Observable newsSubCategoryObservable = dataAcquirer.getNewsSubCategoryObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // onNext and onError both call subCategoryCallback.onUpdate with no null check, so
        // subCategoryCallback must be set before this runs; the error path passes null, and the
        // completion action with mode 0 does nothing.
        newsSubCategoryObservable.subscribe(new SubCategoryResultConsumer(this, 1), new SubCategoryConsumer(this, 2), new WhiteListCompleteAction(0),new ConsumerDispatcher(2));
    }

    public final void fetchNewsList(String newsUrl, final String subCategoryId, final String page, final boolean shouldQueueRepresentation) {
        Observable newsListObservable = dataAcquirer.getNewsObservable("v1",newsUrl, subCategoryId, "10", page, shouldQueueRepresentation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // ListCacheConsumer sees each page before the consumer does. In the onSubscribe slot,
        // SubCategoryConsumer mode 1 ignores the Disposable and closes the loading view.
        newsListObservable.doOnNext(new ListCacheConsumer(newsUrl, 1)).subscribe(new SubCategoryConsumer(this, 0), new NewsListConsumer(this, 0), new NewsListCompleteAction(this, 0),new SubCategoryConsumer(this, 1));
        }

        }
