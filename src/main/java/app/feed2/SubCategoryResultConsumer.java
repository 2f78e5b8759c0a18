/*
 * Consumer for NewsFetcher's sub-category request: any mode other than 0 turns a sub-category
 * response into a NewsSubCategoryModel and hands it to subCategoryCallback, while mode 0 handles
 * an error by resetting the attached list view. fetchSubCategories uses it with mode 1 as onNext.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.callback.SubCategoryCallback;
import app.contract.NewsView;
import app.common.ConfigInitializer;
import timber.log.Timber;
import app.deeplink.MovieListFragment;
import app.util.NumberRounding;
import app.viewmodel.NewsSubCategoryModel;
import app.viewmodel.CategoryItem;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsSubCategoryResponse;

public final class SubCategoryResultConsumer implements Consumer {
    public final int mode;
    public final NewsFetcher owner;
        public SubCategoryResultConsumer(NewsFetcher owner, int mode){
         this.owner = owner;
         this.mode = mode;
        }
        @Override
        public final void accept(Object obj) {
        if ( mode != 0) {
           EmtgNewsSubCategoryResponse responseModel = (EmtgNewsSubCategoryResponse)obj;


            SubCategoryCallback callback = owner.subCategoryCallback;
            // A category that the response leaves out gives an empty list.
            List<EmtgNewsSubCategoryResponse.SubCate> subCategoryLiveList = responseModel.getForLive();
            List<EmtgNewsSubCategoryResponse.SubCate> subCategoryVideoList = responseModel.getForMedia();
            // The model and both lists are created fresh for each response, so the callback never
            // gets a model shared with an earlier call.
            NewsSubCategoryModel subCategories = new NewsSubCategoryModel();
            subCategories.live = new ArrayList<>();
            subCategories.media = new ArrayList<>();


                // Items keep the response's order; live entries go to live and media entries to
                // media, with each id and name passed through NumberRounding.orEmpty.
                for (EmtgNewsSubCategoryResponse.SubCate subCategoryLive : subCategoryLiveList) {
                    CategoryItem item = new CategoryItem( NumberRounding.orEmpty( subCategoryLive.getId() ),
                            NumberRounding.orEmpty( subCategoryLive.getName() ));
                    subCategories.live.add(item);
                }

                for (EmtgNewsSubCategoryResponse.SubCate subCategoryVideo : subCategoryVideoList) {
                    CategoryItem item = new CategoryItem( NumberRounding.orEmpty( subCategoryVideo.getId() ),
                    NumberRounding.orEmpty( subCategoryVideo.getName() ));
                    subCategories.media.add(item);
                }


                // The callback was read at the start of this branch and is called with no null
                // check, so it must be set before a response arrives.
                callback.onUpdate(subCategories);

        }
        else{
            // Same error handling as NewsListConsumer mode 0, though the log text names the live
            // list.
            Throwable err = (Throwable)obj;
            Timber.e("fetchLiveList onError,, err=" + err.toString(), new Object[0]);

            NewsView view = owner.listView;
            if (view != null){
                ConfigInitializer.initialize();
                view.onLoadError();
                MovieListFragment fragment = (MovieListFragment) owner.listView;
                fragment.resetRefreshing();
            }

        }
        }
    }
