/*
 * Base fragment for a paged, pull-to-refresh RecyclerView of media items, with hooks that
 * subclasses override for the layout manager, adapter, start page, screen name and item taps.
 * Scrolling to the last item or pulling to refresh sets the loading flags, and resetRefreshing
 * clears them. page goes back to getStartPage on refresh, category change and view creation, and
 * getPageParam sends it one-based. For ShowsFragment it also builds a category header and a
 * slide-in list whose rows feed CategoryItemClickListener. Video auto-play combines the stored
 * setting, the network type and pageStatus to drive the adapter's static shared MoviePlayer, and a
 * pause longer than five seconds stops playback.
 */
package app.deeplink;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.AbstractSwipeListBinding;
import app.dispatch.ContentsTitleClickListener;
import app.dispatch.FavoriteClickListener;
import app.feed.ShowsFragment;
import timber.log.Timber;
import app.player.MoviePlayer;
import app.ui.AdapterListener;
import app.ui.ModalListener;
import app.ui.PageState;
import app.viewmodel.CategoryItem;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;

public class MovieListFragment extends DeepLinkFragment implements ModalListener {
    public AbstractSwipeListBinding binding;
    public EmtgRepository repository;
    public EmtgRepository.eMovieAutoPlayType autoPlayType;
    public MediaListAdapter adapter = null;
    /**
     * Zero-based. It is reset to getStartPage again on pull-to-refresh, category change and every
     * onCreateView, and getPageParam turns it into the one-based request value.
     */
    public int page = getStartPage();
    /**
     * Only onItemChanged is forwarded, to the onItemTapped hook; action and selection callbacks
     * from the adapter are ignored.
     */
    public final AdapterListener itemListener = new AdapterListener() {
        @Override // app.ui.AdapterListener
        public final void onItemAction(int position, View view) {
        }

        @Override // app.ui.AdapterListener
        public final void onItemSelected(int position) {
        }

        @Override // app.ui.AdapterListener
        public final void onItemChanged(int position) {
            MovieListFragment.this.onItemTapped(position);
        }
    };
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            MovieListFragment.this.onScrollStateUpdated(newState);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int childCount = recyclerView.getChildCount();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Staggered grids are skipped entirely. GridLayoutManager extends LinearLayoutManager,
            // so the two following branches read the same values, and any other manager also
            // returns without touching the adapter.
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                return;
            }
            int itemCount;
            int firstVisible;
            if (layoutManager instanceof GridLayoutManager) {
                itemCount = layoutManager.getItemCount();
                firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else {
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                itemCount = layoutManager.getItemCount();
                firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            MovieListFragment movieListFragment = MovieListFragment.this;
            MediaListAdapter mediaListAdapter = movieListFragment.adapter;
            // The adapter's fields are written only when they differ: firstVisiblePosition gets
            // the first visible index, lastVisiblePosition the number of attached child views and
            // currentPosition the total item count.
            if (mediaListAdapter.firstVisiblePosition != firstVisible) {
                mediaListAdapter.firstVisiblePosition = firstVisible;
            }
            if (mediaListAdapter.lastVisiblePosition != childCount) {
                mediaListAdapter.lastVisiblePosition = childCount;
            }
            if (mediaListAdapter.currentPosition != itemCount) {
                mediaListAdapter.currentPosition = itemCount;
            }
            // The end of the list is visible: load the next page
            if (firstVisible + childCount == itemCount) {
                // Example: 20 items, first visible index 15 and 5 attached children give 15 + 5 =
                // 20, so a load is requested. The result is ignored, so while a load is running,
                // further scrolling changes nothing.
                movieListFragment.tryStartLoading();
            }
        }
    };
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        public final void onRefresh() {
            MovieListFragment movieListFragment = MovieListFragment.this;
            // A pull while either flag is set is dropped, so one refresh or page load runs at a
            // time.
            if (movieListFragment.refreshing || movieListFragment.loading) {
                return;
            }
            // Starts over from the first page; refreshing stays true until resetRefreshing runs.
            movieListFragment.page = movieListFragment.getStartPage();
            movieListFragment.refreshing = true;
            movieListFragment.binding.refreshLayout.setRefreshing(true);
            // Disabling the layout blocks another pull gesture, and TouchBlockListener blocks list
            // touches, until resetRefreshing re-enables both.
            movieListFragment.binding.refreshLayout.setEnabled(false);
            MediaListAdapter mediaListAdapter = movieListFragment.adapter;
            if (mediaListAdapter != null) {
                mediaListAdapter.releasePlayers();
            }
            if (movieListFragment.tryStartLoading()) {
                movieListFragment.adapter.state = PageState.VISIBLE_FIRST_ANIME;
            }
        }
    };
    /**
     * Any message stops auto-play. onPause posts message 1 with a five-second delay and onResume
     * removes it, so only a pause that lasts that long pauses the video.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override // android.os.Handler.Callback
        public final boolean handleMessage(Message message) {
            MovieListFragment.this.stopAutoPlay();
            return true;
        }
    });
    /**
     * Category rows. Index 0 is the "ALL" entry with a null id, added by setCategories or by
     * onCreateView when the list is empty, and selectedCategory indexes this list.
     */
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public int selectedCategory = 0;
    public CategoryAdapter categoryAdapter = null;
    public TextView categoryLabel = null;
    public ListView categoryList = null;
    /**
     * Id of the selected category, or null when "ALL" (row 0) is chosen; setCategories uses it to
     * find the row to select.
     */
    public String categoryId = null;
    /**
     * Whether this page may play video. It is restored from and saved to the bundle, copied into
     * adapter.playing, and gates the pause timer.
     */
    public boolean pageStatus = false;
    /**
     * refreshing is set by a pull-to-refresh and loading by tryStartLoading; resetRefreshing
     * clears both.
     */
    public boolean loading = false;
    public boolean refreshing = false;

    /**
     * Empty hooks for subclasses; of these, only onItemTapped and onScrollStateUpdated are invoked
     * from this file, by the item and scroll listeners.
     */
    public void onDataLoaded() {
    }

    public void onDataRefreshed() {
    }

    public void onFragmentReady() {
    }

    public void onItemTapped(int i) {
    }

    public void onKeywordChanged(String keyword) {
    }

    public void onLoadingChanged(boolean loading) {
    }

    public void onScrollStateUpdated(int newState) {
    }

    /**
     * Decides whether onCreateView adds the category header and list; true only for ShowsFragment
     * and its subclasses.
     */
    public boolean isSpecialScreen() {
        return this instanceof ShowsFragment;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public MediaListAdapter createAdapter(LayoutInflater layoutInflater) {
        return new MediaListAdapter(getContext().getApplicationContext(), layoutInflater);
    }

    /**
     * Default screen name handed to handleUrl by openLink.
     */
    public String getScreenName() {
        return "ベース";
    }

    public int getStartPage() {
        return 0;
    }

    /** Returns true if loading was already in progress, otherwise marks loading as started. */
    public boolean tryStartLoading() {
        if (this.loading) {
            return true;
        }
        this.loading = true;
        return false;
    }

    /**
     * Clears both flags set by onRefresh and tryStartLoading and restores the swipe layout, so the
     * next pull or end-of-list scroll can start a load. It needs the binding created in
     * onCreateView.
     */
    public final void resetRefreshing() {
        this.loading = false;
        this.binding.refreshLayout.setRefreshing(false);
        this.binding.refreshLayout.setEnabled(true);
        this.refreshing = false;
    }

    public final String getPageParam() {
        // Example: page 0 yields "1" and page 2 yields "3".
        return String.valueOf(this.page + 1);
    }

    public final void openLink(String url) {
        handleUrl(url, getScreenName());
    }

    public void setAdapterRestored(boolean playing) {
        this.adapter.playing = playing;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.repository = new EmtgRepository(getContext());
        if (bundle != null) {
            // Restored here, before onCreateView, so a newly created adapter starts with the saved
            // playing state.
            this.pageStatus = bundle.getBoolean("current_page_status", false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is kept after the first inflation, so later calls reuse the same views,
        // adapter and listeners instead of wiring them again.
        if (this.binding == null) {
            this.binding = (AbstractSwipeListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_recycler_base_layout, viewGroup, false);
            this.binding.recyclerView.setLayoutManager(createLayoutManager());
            if (this.adapter == null) {
                this.adapter = createAdapter(layoutInflater);
                this.adapter.listener = this.itemListener;
                this.adapter.playing = this.pageStatus;
                this.binding.recyclerView.setAdapter(this.adapter);
            }
            this.binding.recyclerView.addOnScrollListener(this.scrollListener);
            this.binding.recyclerView.setOnTouchListener(new TouchBlockListener(this));
            this.binding.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if (bundle != null) {
            // Restores the adapter state saved under "view_visible_status" by onSaveInstanceState;
            // the adapter exists because the block above creates it when it is missing.
            PageState pageState = (PageState) bundle.getSerializable("view_visible_status");
            if (pageState != null) {
                this.adapter.state = pageState;
            }
        }
        this.page = getStartPage();
        View root = this.binding.getRoot();
        if (isSpecialScreen()) {
            Context context = root.getContext();
            FrameLayout headerLayout = (FrameLayout) root.findViewById(R.id.header_layout);
            FrameLayout overLayer = (FrameLayout) root.findViewById(R.id.list_over_layer);
            View header = View.inflate(context, R.layout.blog_header_layout, null);
            // A header and a panel are inflated on every call, but they are attached only while
            // categoryList is still null; the label from the first header is kept for later calls.
            if (this.categoryLabel == null) {
                this.categoryLabel = (TextView) header.findViewById(R.id.blog_sort_category_title);
            }
            LinearLayout sortBase = (LinearLayout) header.findViewById(R.id.blog_sort_base);
            View categoryPanel = View.inflate(context, R.layout.blog_header_sort_category_list_layout, null);
            // The panel starts hidden.
            categoryPanel.setVisibility(View.INVISIBLE);
            FrameLayout categoryListBase = (FrameLayout) categoryPanel.findViewById(R.id.sort_category_List_base);
            ImageView closeIcon = (ImageView) categoryPanel.findViewById(R.id.sort_category_close_ic);
            if (headerLayout != null) {
                if (this.categoryLabel != null) {
                    // Seeds the "ALL" row when nothing has been loaded, so index 0 and the label
                    // are valid; otherwise the label shows the current selection.
                    if (this.categories.isEmpty()) {
                        this.categories.add(new CategoryItem(null, "ALL"));
                        this.categoryLabel.setText(this.categories.get(0).name);
                    } else {
                        this.categoryLabel.setText(this.categories.get(this.selectedCategory).name);
                    }
                }
                if (this.categoryList == null) {
                    sortBase.setOnClickListener(new ContentsTitleClickListener(2, this, categoryPanel));
                    headerLayout.addView(header);
                }
                if (overLayer != null && this.categoryList == null) {
                    this.categoryList = new ListView(context);
                    this.categoryList.setDivider(new ColorDrawable(Color.TRANSPARENT));
                    if (this.categoryAdapter == null) {
                        // The adapter starts with the current selection in bold and is kept on the
                        // fragment across view recreation.
                        this.categoryAdapter = new CategoryAdapter(context, this.selectedCategory);
                    }
                    this.categoryList.setAdapter(this.categoryAdapter);
                    // The panel is the anchor that CategoryItemClickListener slides up after a row
                    // tap.
                    this.categoryList.setOnItemClickListener(new CategoryItemClickListener(this, categoryPanel));
                    categoryListBase.addView(this.categoryList);
                    closeIcon.setOnClickListener(new FavoriteClickListener(2, this, categoryPanel));
                    overLayer.addView(categoryPanel);
                }
            }
        }
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        MediaListAdapter mediaListAdapter = this.adapter;
        if (mediaListAdapter != null) {
            mediaListAdapter.releasePlayers();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Stop playback if the fragment stays paused for 5 seconds
        if (this.pageStatus && this.handler != null) {
            // Removing first keeps at most one pending stop, so the five seconds count from the
            // latest pause.
            this.handler.removeMessages(1);
            this.handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (this.pageStatus && this.handler != null) {
            // Resuming within five seconds cancels the pending stop, so playback is left as it
            // was.
            this.handler.removeMessages(1);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("current_page_status", this.pageStatus);
        if (this.adapter != null) {
            bundle.putSerializable("view_visible_status", this.adapter.state);
        }
    }

    public void setPageStatus(boolean pageStatus) {
        // Also pushed into an existing adapter; an adapter created later picks the value up in
        // onCreateView.
        this.pageStatus = pageStatus;
        MediaListAdapter mediaListAdapter = this.adapter;
        if (mediaListAdapter != null) {
            mediaListAdapter.playing = this.pageStatus;
        }
    }

    @Override
    public void applyScheme(int scheme) {
    }

    public final void setCategories(ArrayList<CategoryItem> list) {
        // Builds a new list with "ALL" first, then finds the row whose id equals categoryId. The
        // "ALL" row never matches because its id is null, and a null or unknown categoryId leaves
        // row 0. Example: incoming [A id "x", B id "y"] with categoryId "y" gives [ALL, A, B] and
        // index 2. Requires categoryAdapter and categoryLabel, which onCreateView creates for the
        // header.
        this.categories = new ArrayList<>();
        this.categories.add(new CategoryItem(null, "ALL"));
        this.categories.addAll(list);
        int index = 0;
        if (this.categories != null && !this.categories.isEmpty()) {
            for (int i = 0; i < this.categories.size(); i++) {
                String id = this.categories.get(i).id;
                if (id != null && id.equals(this.categoryId)) {
                    index = i;
                    break;
                }
            }
        }
        this.selectedCategory = index;
        this.categoryAdapter.selectedIndex = index;
        this.categoryLabel.setText(this.categories.get(index).name);
        this.categoryAdapter.notifyDataSetChanged();
    }

    public final synchronized void stopAutoPlay() {
        // Pauses the shared player without releasing it, and only when the adapter has a current
        // item.
        MediaListAdapter mediaListAdapter = this.adapter;
        if (mediaListAdapter != null && mediaListAdapter.currentItem != null) {
            MoviePlayer moviePlayer = MediaListAdapter.sharedPlayer;
            if (moviePlayer != null && moviePlayer.player != null) {
                moviePlayer.player.setPlayWhenReady(false);
            }
        }
    }

    public final void updateAutoPlay() {
        if (this.adapter != null) {
            try {
                // Without a context, the previous autoPlayType is kept. Otherwise the setting read
                // from the repository, given the WIFI_ONLY state string, is mapped back to a type.
                Context context = getContext();
                if (context != null) {
                    this.autoPlayType = EmtgRepository.eMovieAutoPlayType.getMatchingType(context, this.repository.getMovieAutoPlaySettings(EmtgRepository.eMovieAutoPlayType.getMovieAutoPlayStateString(context, EmtgRepository.eMovieAutoPlayType.WIFI_ONLY)));
                }
                applyAutoPlaySetting();
            } catch (Exception e) {
                // Errors are only logged; the playback check below still runs with whatever
                // autoPlay value the adapter holds.
                Timber.d("BaseRecyclerViewFragment error = " + e.getLocalizedMessage(), new Object[0]);
            }
            MediaListAdapter mediaListAdapter = this.adapter;
            // Playback starts only when auto-play is enabled, the page is playing and the adapter
            // has a current item. The static shared player is reused, or created and stored when
            // none exists.
            if (mediaListAdapter.autoPlay && mediaListAdapter.playing && mediaListAdapter.currentItem != null) {
                if (MediaListAdapter.sharedPlayer != null) {
                    MediaListAdapter.sharedPlayer.play(mediaListAdapter.context, mediaListAdapter.currentItem.playerView, mediaListAdapter.currentItem.url, 0, true, true, 0);
                } else {
                    MoviePlayer moviePlayer = new MoviePlayer();
                    MediaListAdapter.sharedPlayer = moviePlayer;
                    moviePlayer.play(mediaListAdapter.context, mediaListAdapter.currentItem.playerView, mediaListAdapter.currentItem.url, 0, true, true, 0);
                }
                mediaListAdapter.onItemPlayed(mediaListAdapter.currentItem);
            }
        }
    }

    public final void applyAutoPlaySetting() {
        // AUTO_PLAY always enables. WIFI_ONLY enables only when the active network is Wi-Fi and
        // connected or connecting. Any other type, a null type or a null activity under WIFI_ONLY
        // leaves it disabled.
        boolean enabled = false;
        if (this.autoPlayType != null) {
            Context context = getActivity();
            switch (this.autoPlayType) {
                case AUTO_PLAY:
                    enabled = true;
                    break;
                case WIFI_ONLY:
                    if (context != null) {
                        // "connectivity" is the name of the system connectivity service.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            enabled = true;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        MediaListAdapter mediaListAdapter = this.adapter;
        if (mediaListAdapter != null) {
            mediaListAdapter.autoPlay = enabled;
            if (enabled) {
                // When enabled, the playing row is rebound if playingPosition is set and in range;
                // -1 means none, so nothing is redrawn.
                int playPosition = mediaListAdapter.playingPosition;
                if (playPosition != -1 && playPosition < mediaListAdapter.items.size()) {
                    mediaListAdapter.notifyItemChanged(mediaListAdapter.playingPosition);
                }
            } else if (mediaListAdapter.currentItem != null) {
                // When disabled, the shared player is released and cleared so updateAutoPlay will
                // create a new one, and the current item's row is redrawn.
                MoviePlayer moviePlayer = MediaListAdapter.sharedPlayer;
                if (moviePlayer != null) {
                    moviePlayer.release();
                    MediaListAdapter.sharedPlayer = null;
                }
                mediaListAdapter.notifyItemChanged(mediaListAdapter.currentItem.position);
            }
        }
    }

    /**
     * Default logs an error naming the runtime class. CategoryItemClickListener calls it after a
     * category change, so a subclass with categories overrides it.
     */
    public void reportMissingOverride() {
        Timber.e(getClass().getSimpleName().concat(" must override this method."), new Object[0]);
    }

    /**
     * Reads the fragment's categories field on every call, so after setCategories replaces the
     * list, notifyDataSetChanged shows the new rows; selectedIndex is the row drawn in bold.
     */
    public final class CategoryAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        public final int layoutResId;
        public int selectedIndex;

        public CategoryAdapter(Context context, int selectedIndex) {
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            this.layoutResId = R.layout.blog_header_sort_category_list_item;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public final int getCount() {
            return MovieListFragment.this.categories.size();
        }

        @Override
        public final Object getItem(int position) {
            return MovieListFragment.this.categories.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        @Override
        public final View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Views are inflated without a parent and reused when the list passes one back.
                view = this.inflater.inflate(this.layoutResId, (ViewGroup) null);
            }
            TextView textView = (TextView) view.findViewById(R.id.blog_sort_category_list_item);
            textView.setText(MovieListFragment.this.categories.get(position).name);
            if (this.selectedIndex == position) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
            }
            return view;
        }
    }
}
