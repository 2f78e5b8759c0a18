/*
 * Shows one news tab as a single-column grid of NewsItem rows. tryStartLoading creates a
 * NewsFetcher with this fragment as its listView. The "MEDIA" tab loads through loadFirstPage and
 * a sub-category fetch, while other tabs request a page size chosen by title. showNewsList appends
 * fetched articles and showPlaceholders fills an empty first page with five placeholders, keeping
 * itemList in step with the adapter. Each row carries a one-based columnIndex that onItemTapped
 * uses to find the tapped article.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.PageState;
import app.common.ConfigInitializer;
import app.common.AppSession;
import app.contract.NewsView;
import app.deeplink.MediaListAdapter;
import app.deeplink.MovieListFragment;
import app.deeplink.ScaleConfig;
import app.feed2.NewsFetcher;
import app.viewmodel.NewsListViewModel;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import ui.listeners.FragmentCallbackHandler;

/**
 * ニュースListFragment
 */
public class NewsListFragment extends MovieListFragment implements NewsView {

    public static final int DEFAULT_TAB = 0;

    private static final int COLUMN_COUNT = 1;
    private static final int PLACEHOLDER_COUNT = 5;

    /**
     * タブ名称（ニュース／配信／動画）
     */
    public String title = "";
	
	/**
	 * ニュースList Adapter	
	 */
    public NewsListAdapter adapter6 = null;

	/**
	 * ローダー
	 */
	public NewsFetcher loader;

	public ArrayList items =  new ArrayList<>();

    /**
     * Passed to the adapter's setItems and updated together with each appendItems call;
     * onItemTapped searches it.
     */
    public final ArrayList<? super ScaleConfig> itemList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title_name");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ローディング開始
        tryStartLoading();
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        if (loader != null) {
            // Clears the fetcher's references back to this fragment once it is detached.
            loader.listView = null;
            loader.subCategoryCallback = null;
        }
    }

    @Override
    public final void onItemTapped(int position) {
        ArrayList<? super ScaleConfig> list = itemList;
        NewsItem newsItem = null;
        if (list != null && !list.isEmpty()) {
            // Linear search for the row whose one-based columnIndex equals position; each element
            // is cast to NewsItem. Placeholders have a null article, so tapping one does nothing.
            for (int i = 0; i < list.size(); i++) {
                NewsItem candidate = (NewsItem) list.get(i);
                if (candidate.columnIndex == position) {
                    newsItem = candidate;
                    break;
                }
            }
        }
        if (newsItem == null || newsItem.article == null) return;
        openLink(newsItem.article.detailUrl);
    }

    @Override
    public final void applyScheme(int colors) {
    }

    @Override
    public final String getScreenName() {
        return title;
    }

    @Override
    public final boolean isSpecialScreen() {
        return "MEDIA".equals(title);
    }

    @Override
    public final boolean tryStartLoading() {
        // When the parent's tryStartLoading returns true, this returns false without starting a
        // request here; otherwise it starts one and returns true.
        if (super.tryStartLoading()) {
            return false;
        }

		// ● 各タブの表示件数設定
		int maxCount = 1;
		// Titles not listed keep a page size of 1.
		switch (title) {
			case "AIM NEWS" :
				maxCount = 12;
				break;
			case "VIDEO" :
				maxCount = 10;
				break;
			case "MEDIA" :
				maxCount = 5;
				break;
		}

        loader = new NewsFetcher(((EMTGApplication) getActivity().getApplication()).getEmtgDataAcquirer());
        loader.listView = this;
		// The MEDIA tab pages by category through loadFirstPage, and asks for sub-categories only
		// while items is empty.
		if ("MEDIA".equals(title)) {
			loadFirstPage();
			if (items.size() == 0) {
				//カテゴリ取得
				loader.subCategoryCallback = new FragmentCallbackHandler(this, 6);
				loader.fetchSubCategories();
			}
		} else {
			// With sessionState 1 no list is requested: ConfigInitializer runs and placeholders
			// are shown. Otherwise the page size is sent as text, so "AIM NEWS" sends "12".
			if (AppSession.sessionState != 1) {
				loader.fetchNewsList(String.valueOf(maxCount), getPageParam(), null, refreshing);
			} else {
				ConfigInitializer.initialize();
                showPlaceholders();
			}
		}

        return true;
    }

    @Override
    public final void onFragmentReady() {
    }

    @Override
    public final MediaListAdapter createAdapter(LayoutInflater inflater) {
        // Returns the cached adapter, so repeated calls share one adapter bound to itemList.
        if (adapter6 != null) return adapter6;

		Context context = getContext().getApplicationContext();
        adapter6 = new NewsListAdapter(context, inflater);
        adapter6.columns = COLUMN_COUNT;
        adapter6.setItems(itemList);
        adapter6.state = PageState.VISIBLE_FIRST_ANIME;

        return adapter6;
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        Context context = getContext();
        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMN_COUNT);
        // Each NewsItem spans its rowIndex, which NewsItem sets to 1, equal to COLUMN_COUNT, so
        // every row fills the single column; other items also span 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                Object item = adapter6.getItem(position);
                if (item instanceof NewsItem) {
                    return ((NewsItem) item).rowIndex;
                }
                return 1;
            }
        });

        return layoutManager;
    }

	/**
	 * 最初のページを読み込みます。
	 */
	@Override
	public final void reportMissingOverride() {
        loadFirstPage();
	}

	/**
	 * The limit is the selected category, "5" by default. The third argument is null only for "5", so a limit of "10" sends
	 * "1".
	 */
	public final void loadFirstPage() {
        String pageParam = getPageParam();
        String limit = this.categoryId;
        if (limit == null) {
            limit = "5";
        }
		loader.fetchNewsList(limit, pageParam, "5".equals(limit) ? null : "1", refreshing);
	}

	@Override
	public final void onLoadingFailed() {
        showPlaceholders();
	}

	@Override
	public final void onDataRefreshed() {
	}

    @Override
    public final void showNewsList(NewsListViewModel model) {
		// Page 0 means the first page: both the list and the adapter are emptied before appending,
		// while later pages only append.
		if (page == 0) {
			itemList.clear();
			adapter6.clearItemDataList();
		}

		final ArrayList array = new ArrayList<>();
		for (int i = 0; i < model.newsInfoArray.size(); i++) {
			NewsListViewModel.NewsInfo newsInfo = (NewsListViewModel.NewsInfo) model.newsInfoArray.get(i);
			// columnIndex continues across pages: with 12 rows already loaded, the first new
			// article gets 12 + 0 + 1 = 13.
			array.add(new NewsItem(newsInfo, itemList.size() + array.size() + 1, 1));
		}
		// page only advances when articles arrived, so an empty first response leaves the list
		// cleared and page at 0.
		if (!array.isEmpty()) {
			itemList.addAll(array);
			adapter6.appendItems(array);
			binding.recyclerView.invalidate();
			page++;
		}

        resetRefreshing();
    }

    @Override
    public final void onLoadError() {
    }

    @Override
    public final void showPlaceholders() {
		// Placeholders only replace an empty first page; once data has loaded, a failure keeps the
		// existing rows. The five items get columnIndex 1 to 5, viewType 2 and no article. page
		// stays 0, so the next showNewsList clears them.
		if (page == 0) {
			itemList.clear();
			adapter6.clearItemDataList();

			final ArrayList array = new ArrayList<>();
			for (int i = 0; i < PLACEHOLDER_COUNT; i++) {
				array.add(new NewsItem(null, i + 1, 2));
			}
			itemList.addAll(array);
			adapter6.appendItems(array);
			binding.recyclerView.invalidate();
		}

        resetRefreshing();
    }
}
