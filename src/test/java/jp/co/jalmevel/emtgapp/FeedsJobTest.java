package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import app.deeplink.ContainerFragment;
import app.deeplink.TabPagerFragment;
import app.deeplink.MediaListAdapter;
import app.deeplink.MovieListFragment;
import app.feed.BlogListFragment;
import app.feed.MovieFragment;
import app.feed.NewsListFragment;
import app.feed.ShowsFragment;
import app.feed2.SubCategoryResultConsumer;
import app.ticket.web.WebPageFragment;
import host.AppHost;
import host.StubServer;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsSubCategoryResponse;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;

/**
 * The news, live, blog and movie pages of the MENU pager, each opened in the started app by its
 * item on the HOME grid, fed by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsJobTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    MainActivity activity;

    /** Starts the app and taps the page's item on the HOME grid; returns the MENU pager's page. */
    MovieListFragment open(Class<?> page, String title) throws Exception {
        // a fresh process: the lists' one shared player is static and would outlive the last test
        if (MediaListAdapter.sharedPlayer != null) {
            MediaListAdapter.sharedPlayer.release();
            MediaListAdapter.sharedPlayer = null;
        }
        activity = HomeMenuJobTest.start();
        HomeMenuJobTest.tap(activity.getWindow().getDecorView(), title);
        TabPagerFragment pager = (TabPagerFragment) activity.menuTab.content;
        ContainerFragment container = (ContainerFragment) pager.fragments.get(pager.binding.viewPager.getCurrentItem());
        assertEquals(page, container.content.getClass());
        AppHost.settle(1000);
        return (MovieListFragment) container.content;
    }

    List<String> texts() {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /** The news list shows the served articles; a tap opens the article in an in-app page. */
    @Test
    public void newsListsTheServedArticlesAndOpensOneThroughTheLinkRules() throws Exception {
        MovieListFragment news = open(NewsListFragment.class, "NEWS");
        assertTrue(texts().toString(), texts().containsAll(List.of("News article 1", "News article 2")));

        news.binding.recyclerView.getChildAt(0).performClick();
        AppHost.settle(1500);
        WebPageFragment page = null;
        for (Fragment f : news.getParentFragmentManager().getFragments()) {
            if (f instanceof WebPageFragment) {
                page = (WebPageFragment) f;
            }
        }
        assertNotNull("no in-app page opened", page);
        assertEquals(server.base + "web/news/1.html", page.getArguments().getString("load_url"));
    }

    /** The live page lists the served shows with their dates and places. */
    @Test
    public void liveListsTheServedShows() throws Exception {
        open(ShowsFragment.class, "LIVE");
        assertTrue(texts().toString(), texts().containsAll(List.of("Live 1", "Hall 1", "2027.01.01 FRI", "Live 2")));
    }

    /** The blog page shows its own category; a keyword from the app narrows it to another. */
    @Test
    public void blogShowsItsCategoryAndAKeywordNarrowsIt() throws Exception {
        MovieListFragment blog = open(BlogListFragment.class, "STAFF BLOG");
        assertTrue(texts().toString(), texts().contains("Staff blog 2"));
        assertFalse(texts().toString(), texts().contains("Diary entry 1"));

        // what MainActivity.onKeywordChanged hands to the pager's current page
        blog.onKeywordChanged("9");
        AppHost.settle(2000);
        List<String> after = texts();
        assertTrue(after.toString(), after.containsAll(List.of("Diary", "Diary entry 1")));
        assertFalse(after.toString(), after.contains("Staff blog 2"));
    }

    /** With auto-play on, the movie page plays the served movie inline once it is shown. */
    @Test
    public void movieListPlaysTheServedMovieWhenAutoPlayIsOn() throws Exception {
        MovieListFragment movies = open(MovieFragment.class, "MOVIE");
        assertTrue(texts().toString(), texts().containsAll(List.of("Movie 1", "2026.10.01")));
        new EmtgRepository(activity).setMovieAutoPlaySettings(activity.getString(R.string.emtg_settings_movie_auto_play_entries_auto_play));

        movies.setPageStatus(true); // the pager's page selection
        AppHost.settle(2500);
        ExoPlayer player = MediaListAdapter.sharedPlayer.player;
        assertEquals(server.base + "api/files/movie.wav", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue("state " + player.getPlaybackState() + " " + player.getPlayerError(), player.isPlaying());
    }

    /**
     * The auto-play choice: "Off" plays nothing and keeps the first movie's thumbnail; "Wi-Fi
     * only" (the default) waits on a mobile network and plays once the device is on Wi-Fi.
     */
    @Test
    public void movieListFollowsTheAutoPlayChoice() throws Exception {
        MovieListFragment movies = open(MovieFragment.class, "MOVIE");
        EmtgRepository settings = new EmtgRepository(activity);
        settings.setMovieAutoPlaySettings(activity.getString(R.string.emtg_settings_movie_auto_play_entries_no_auto_play));
        movies.setPageStatus(true);
        AppHost.settle(1500);
        assertFalse(playing());
        View first = movies.binding.recyclerView.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.thumbnail).getVisibility());

        settings.setMovieAutoPlaySettings(activity.getString(R.string.emtg_settings_movie_auto_play_entries_wifi_only));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        movies.setPageStatus(false);
        movies.setPageStatus(true);
        AppHost.settle(1500);
        assertFalse(playing());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        movies.setPageStatus(false);
        movies.setPageStatus(true);
        AppHost.settle(2500);
        assertTrue(playing());
    }

    static boolean playing() {
        return MediaListAdapter.sharedPlayer != null && MediaListAdapter.sharedPlayer.player != null
                && MediaListAdapter.sharedPlayer.player.isPlaying();
    }

    /** Paging: reaching the end of the list asks for the next page and appends it. */
    @Test
    public void reachingTheEndLoadsTheNextPage() throws Exception {
        MovieListFragment news = open(NewsListFragment.class, "NEWS");
        RecyclerView list = news.binding.recyclerView;
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollToPosition(9);
        AppHost.settle(2000);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(2, news.page);
    }

    /** Category filter: choosing a served sub-category reloads the live list with only its shows. */
    @Test
    public void choosingACategoryNarrowsTheList() throws Exception {
        MovieListFragment live = open(ShowsFragment.class, "LIVE");
        assertTrue(texts().contains("Live 2"));

        ListView categories = live.categoryList;
        assertEquals(3, categories.getCount()); // ALL and the served TOUR, EVENT
        View row = categories.getChildAt(1);
        assertEquals("TOUR", ((TextView) row.findViewById(R.id.blog_sort_category_list_item)).getText().toString());
        categories.performItemClick(row, 1, 1);
        AppHost.settle(2000);
        List<String> after = texts();
        assertTrue(after.toString(), after.containsAll(List.of("TOUR", "Live 1", "Live 3")));
        assertFalse(after.toString(), after.contains("Live 2"));
    }

    /** A sub-category answer that leaves out the media categories still lists the live ones. */
    @Test
    public void anAnswerWithoutMediaCategoriesStillListsTheLiveOnes() throws Exception {
        ShowsFragment live = (ShowsFragment) open(ShowsFragment.class, "LIVE");
        new SubCategoryResultConsumer(live.vm, 1).accept(new EmtgNewsSubCategoryResponse(new EmtgNewsSubCategoryResponse.SubCateContainer(
                "3", List.of(new EmtgNewsSubCategoryResponse.SubCate("33", "FES"))), null));
        AppHost.settle(500);
        assertEquals(2, live.categoryList.getCount()); // ALL and FES
    }
}
