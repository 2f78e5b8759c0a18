/*
 * Consumes a page of movie responses and appends it to a MovieFragment's list: mode 0 is the
 * onNext handler and any other mode only logs. Non-null responses become MovieInfo entries whose
 * string fields all pass through NumberRounding.orEmpty, and each is wrapped as a PosterItem with
 * a running target id. The fragment's page field decides whether the list is emptied first and is
 * advanced after a non-empty page.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.feed.MovieFragment;
import app.deeplink.ScaleConfig;
import app.feed.PosterItem;
import timber.log.Timber;
import app.util.NumberRounding;
import app.viewmodel.MovieInfo;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;

public final class VideoListConsumer implements Consumer {
    public final int mode;
    public final VideoListHolder holder;
    public VideoListConsumer(VideoListHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
        @Override
        public final void accept(Object obj) {
            EmtgMovieResponse emtgMovieResponse;
            switch(this.mode) {
                case 0:
                    // The list must hold at least one element; get(0) on an empty list throws
                    // IndexOutOfBoundsException.
                    List<EmtgMovieResponse> movieResponseList = (List<EmtgMovieResponse>) obj;
                    Timber.d("fetchVideoList onNext()");

                    // A null first element shows placeholders and appends nothing; the refresh
                    // indicator is not reset on this path.
                    if (movieResponseList.get(0) == null) {
                        MovieFragment fragment = holder.presenter;
                        if (fragment != null) {
                            fragment.showPlaceholders();
                        }
                    }
                    else {
                        ArrayList<MovieInfo> movieList = new ArrayList<>();
                        if (!movieResponseList.isEmpty()) {
                            for (int i = 0; i < movieResponseList.size(); i++) {
                                emtgMovieResponse = movieResponseList.get(i);

                                // Null responses after the first are skipped rather than padded,
                                // so movieList can be shorter than the response list.
                                if (emtgMovieResponse != null) {
                                    String index = NumberRounding.orEmpty( emtgMovieResponse.getIndex() );
                                    String categoryName = NumberRounding.orEmpty( emtgMovieResponse.getCategoryName() );
                                    String loggedIn = NumberRounding.orEmpty( emtgMovieResponse.getLoggedIn() );
                                    String title = NumberRounding.orEmpty( emtgMovieResponse.getTitle() );
                                    String startTime = NumberRounding.orEmpty( emtgMovieResponse.getStartTime() );
                                    String playerUrl = NumberRounding.orEmpty( emtgMovieResponse.getPlayerUrl() );
                                    String detailUrl = NumberRounding.orEmpty( emtgMovieResponse.getDetailUrl() );

                                    MovieInfo newMovieInfo = new MovieInfo(2);
                                    newMovieInfo.index = index;
                                    newMovieInfo.categoryName = categoryName;
                                    newMovieInfo.loggedIn = loggedIn;
                                    newMovieInfo.title = title;
                                    newMovieInfo.startTime = startTime;
                                    newMovieInfo.playerUrl = playerUrl;
                                    newMovieInfo.detailUrl = detailUrl;
                                    newMovieInfo.thumbnail = NumberRounding.orEmpty( emtgMovieResponse.getThumbnail() );
                                    movieList.add(newMovieInfo);
                                }
                            };
                        }
                        MovieFragment fragment = holder.presenter;
                        if (fragment != null) {
                            int page = fragment.page;
                            ArrayList<? super ScaleConfig> dataList = fragment.items;
                            //※始めから取得しなおす
                            if (page == 0) {
                                dataList.clear();
                                fragment.adapter.clearItemDataList();
                                fragment.extraItems.clear();
                            }

                            ArrayList<ScaleConfig> posterList = new ArrayList<>();
                            for (int i = 0; i < movieList.size(); i++) {
                                int count = posterList.size();
                                // Ids continue from the current list size because dataList only
                                // grows after the loop: with 4 items and responses [m1, null, m2],
                                // the two posters get targetIds 5 and 6.
                                int targetId = dataList.size() + count + 1;
                                PosterItem poster = new PosterItem( movieList.get(i), targetId, 1);
                                posterList.add(poster);
                            }

                            if (!posterList.isEmpty()) {
                                dataList.addAll(posterList);
                                // The adapter receives only the new posters, in the order they
                                // were added to items.
                                fragment.adapter.appendItems(posterList);
                                fragment.binding.recyclerView.invalidate();
                                // From a reload at 0, a non-empty page moves page to 1; an empty
                                // page leaves it at 0, so the next response clears again.
                                fragment.page++;
                            }

                            // Runs whenever a fragment is attached and the first element is
                            // non-null, even when nothing was appended.
                            fragment.resetRefreshing();
                        }
                    }

                    break;
                default:
                    // Any mode other than 0 ignores obj and only logs.
                    Timber.d("fetchVideoList onSubscribe()");
                    break;
            }
        }
    }
