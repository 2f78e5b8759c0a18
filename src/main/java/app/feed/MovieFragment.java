/*
 * Screen that lists movie posters in one column, backed by a PosterAdapter and a GridLayoutManager
 * whose span per row comes from each PosterItem. tryStartLoading requests a page of movies on an
 * io thread and delivers the results on the main thread to four callbacks that share one
 * VideoListHolder. The holder's presenter link is cleared on detach. showPlaceholders fills the
 * first page with five dummy posters. Page status, suspension, pause and resume start or stop auto
 * play, and once scrolling settles onScrollStateUpdated compares the first visible row with its
 * last recorded place to choose which row plays.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.deeplink.MediaListAdapter;
import app.deeplink.MovieListFragment;
import app.deeplink.ScaleConfig;
import app.feed2.FeedCompleteAction;
import app.feed2.ResultConsumer;
import app.feed2.VideoListConsumer;
import app.feed2.VideoListHolder;
import app.menu.FetchConsumer;
import app.page.MovieListView;
import app.ui.PageState;
import app.viewmodel.MovieInfo;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

public class MovieFragment extends MovieListFragment implements MovieListView {
    /**
     * Built once by createAdapter and reused; the span lookup, placeholders and scroll handling
     * all read it, so createAdapter must have run first.
     */
    public PosterAdapter adapter5 = null;
    public GridLayoutManager layoutManager = null;
    /**
     * Rows shown in the list, shared with the adapter through setItems; onItemTapped casts each
     * entry to PosterItem.
     */
    public final ArrayList<? super ScaleConfig> items = new ArrayList<>();
    /**
     * Rows excluded from the end of the playable range in onScrollStateUpdated; they are cleared
     * together with items when placeholders are shown.
     */
    public final ArrayList<? super ScaleConfig> extraItems = new ArrayList<>();
    /**
     * First visible position and its top offset saved at the last settled scroll, used to tell the
     * scroll direction.
     */
    public int lastFirstVisible = 0;
    public int lastFirstTop = 0;
    public VideoListHolder subscription;

    @Override
    public final String getScreenName() {
        return "MOVIE";
    }

    @Override
    public final void applyScheme(int scheme) {
    }

    @Override
    public final void onDeepLinkFallback() {
        applyAutoPlaySetting();
    }

    @Override
    public final void setPageStatus(boolean pageStatus) {
        super.setPageStatus(pageStatus);
        if (!pageStatus) {
            stopAutoPlay();
        } else {
            updateAutoPlay();
        }
    }

    @Override
    public final void onItemTapped(int position) {
        // Searches by each PosterItem's stored position rather than by list index, takes the first
        // match and opens its detail link; an empty list, no match or a placeholder with null data
        // does nothing.
        ArrayList<? super ScaleConfig> list = this.items;
        PosterItem posterItem = null;
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                PosterItem candidate = (PosterItem) list.get(i);
                if (candidate.position == position) {
                    posterItem = candidate;
                    break;
                }
            }
        }
        if (posterItem != null) {
            MovieInfo movieInfo = posterItem.data;
            if (movieInfo != null) {
                openLink(movieInfo.detailUrl);
            }
        }
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // A single column in which each row's span comes from its PosterItem, and any other item
        // takes span 1.
        this.layoutManager = new GridLayoutManager(getContext(), 1);
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // Reads adapter5, so the lookup needs createAdapter to have set it before layout
                // runs.
                ScaleConfig item = MovieFragment.this.adapter5.getItem(position);
                return (item instanceof PosterItem ? ((PosterItem) item).span : 1);
            }
        });
        return this.layoutManager;
    }

    @Override
    public final MediaListAdapter createAdapter(LayoutInflater layoutInflater) {
        if (this.adapter5 != null) {
            return this.adapter5;
        }
        this.adapter5 = new PosterAdapter(getContext().getApplicationContext(), layoutInflater);
        this.adapter5.columns = 1;
        this.adapter5.setItems(this.items);
        this.adapter5.state = PageState.VISIBLE_FIRST_ANIME;
        return this.adapter5;
    }

    @Override
    public final boolean tryStartLoading() {
        // Returns false without fetching when the base call returns true; otherwise a new
        // VideoListHolder replaces the previous one and is linked to this fragment before the
        // request starts.
        if (super.tryStartLoading()) {
            return false;
        }
        EmtgDataAcquirer acquirer = ((EMTGApplication) getActivity().getApplication()).getEmtgDataAcquirer();
        VideoListHolder videoListHolder = new VideoListHolder();
        this.subscription = videoListHolder;
        videoListHolder.presenter = this;
        // Subscribes on an io thread and observes on the main thread, passing the literals "3" and
        // "10" with the current page parameter and refreshing flag; the four callbacks share the
        // holder and handle next, error, complete and subscribe events in that order.
        acquirer.getMovieObservable("3", getPageParam(), "10", this.refreshing).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new FetchConsumer(1)).subscribe(new VideoListConsumer(this.subscription, 0), new ResultConsumer(this.subscription, 1), new FeedCompleteAction(this.subscription, 0), new VideoListConsumer(this.subscription, 1));
        return true;
    }

    @Override
    public final void setPlaybackSuspended(boolean suspended) {
        // Same toggle as setPageStatus with inverted sense: true stops auto play and false resumes
        // it.
        if (!suspended) {
            updateAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    @Override
    public final void setAdapterRestored(boolean restored) {
        this.adapter.playing = restored;
        if (!restored) {
            stopAutoPlay();
        } else {
            updateAutoPlay();
        }
    }

    @Override
    public final void onDataRefreshed() {
    }

    public final void showPlaceholders() {
        // Only the first page is reset: items, adapter data and extras are cleared, then five
        // PosterItems with null data, positions 1 to 5 and view type 3 go into both the fragment
        // list and the adapter; resetRefreshing runs on every page.
        if (this.page == 0) {
            this.items.clear();
            this.adapter5.clearItemDataList();
            this.extraItems.clear();
            ArrayList placeholders = new ArrayList();
            for (int i = 0; i < 5; i++) {
                placeholders.add(new PosterItem(null, i + 1, 3));
            }
            this.items.addAll(placeholders);
            this.adapter5.appendItems(placeholders);
            this.binding.recyclerView.invalidate();
        }
        resetRefreshing();
    }

    @Override
    public final void onStop2() {
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Loading starts as soon as the view exists, and the boolean result is ignored.
        tryStartLoading();
        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        VideoListHolder videoListHolder = this.subscription;
        if (videoListHolder != null) {
            // Drops the holder's link back to this fragment so results that arrive after detach
            // find no presenter.
            videoListHolder.presenter = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Auto play is toggled only while pageStatus is set.
        if (this.pageStatus) {
            stopAutoPlay();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pageStatus) {
            updateAutoPlay();
        }
    }

    @Override
    public final void onFragmentReady() {
    }

    @Override
    public final void onScrollStateUpdated(int newState) {
        // Selection only changes once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView recyclerView = this.binding.recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager && recyclerView.getChildCount() > 0) {
                // true when the list moved back toward its start since the last idle state
                boolean scrolledBack = false;
                View firstChild = recyclerView.getChildAt(0);
                int firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int top = firstChild.getTop();
                // A smaller first position, or the same position with a larger top (the row moved
                // down), counts as moving back. A larger position or a smaller top counts as
                // forward. An identical position and top returns without playing or recording
                // anything.
                if (this.lastFirstVisible >= firstVisible) {
                    if (firstVisible >= this.lastFirstVisible) {
                        if (this.lastFirstTop >= top) {
                            if (top >= this.lastFirstTop) {
                                return;
                            }
                        } else {
                            scrolledBack = true;
                        }
                    } else {
                        scrolledBack = true;
                    }
                }
                // A row counts as mostly visible when measuredHeight + top exceeds half its
                // height: with height 400, top -150 leaves 250 > 200, so that row is chosen, while
                // top -250 leaves 150 and the next row is chosen.
                int measuredHeight = firstChild.getMeasuredHeight();
                int halfHeight = measuredHeight / 2;
                if (scrolledBack) {
                    if (halfHeight < measuredHeight + top) {
                        this.adapter5.playItemAt(firstVisible);
                    } else {
                        this.adapter5.playItemAt(firstVisible + 1);
                    }
                } else {
                    // size is the index of the last playable row, e.g. 12 items with 2 extras give
                    // 9. Moving forward targets one row ahead when the first row is mostly visible
                    // and two rows ahead otherwise, never past size.
                    int size = (this.items.size() - this.extraItems.size()) - 1;
                    if (size == firstVisible) {
                        this.adapter5.playItemAt(firstVisible);
                    } else if (halfHeight < measuredHeight + top) {
                        if (size < firstVisible + 1) {
                            this.adapter5.playItemAt(size);
                        } else {
                            this.adapter5.playItemAt(firstVisible + 1);
                        }
                    } else if (size < firstVisible + 2) {
                        this.adapter5.playItemAt(size);
                    } else {
                        this.adapter5.playItemAt(firstVisible + 2);
                    }
                }
                // Saved only after a row has been chosen, so the unchanged case keeps the earlier
                // reference point.
                this.lastFirstVisible = firstVisible;
                this.lastFirstTop = top;
            }
        }
    }
}
