/*
 * Stream handler that turns delivered items into UI updates, picking its branch by kind. The blog
 * branches build category models and page responses and push them to the BlogPresenter's view, and
 * show placeholders when the first list entry is null. The tab branch moves the MainActivity to
 * the requested tab. It then marks the new tab's content as restored and the old tab's content as
 * not restored.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.fragment.app.Fragment;
import app.deeplink.BaseFragment2;
import app.deeplink.ContainerFragment;
import app.feed.BlogListFragment;
import timber.log.Timber;
import androidx.core.util.Pair;
import app.util.NumberRounding;
import app.ui.ModalListener;
import listeners.Refreshable;
import listeners.ActivityCallback;
import app.viewmodel.BlogCategory;
import app.viewmodel.BlogResponse;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogCategoryResponse;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

/**
 * Handles three stream kinds. Kind 0 is a blog page list, and kind 1 is a page list paired with
 * categories; both take a BlogPresenter as main and a String for BlogResponse.of as ext. Any other
 * kind is a tab bar click, with MainActivity as main and the target TabItem as ext.
 */
public final class NavigationConsumer implements Consumer {
    public final Object main;
    public final Object ext;
    public final int kind;

    public NavigationConsumer(final int kind, final Object main, final Object ext) {
        this.kind = kind;
        this.main = main;
        this.ext = ext;
    }

    @Override
    public final void accept(final Object o) {
        BlogListFragment listView;
        ArrayList<BlogCategory> categories;
        switch (kind) {
            // The default label is written first, but the switch still sends 0 and 1 to their own
            // cases; only other kinds land here.
            default:
                // o is read as the clicked TabItem, but the destination tab is taken from ext, not
                // from o.
                CustomBottomNavigationViewBar.TabItem item = (CustomBottomNavigationViewBar.TabItem) o;
                MainActivity activity = ((MainActivity) main);
                // When activity.started is false the click is ignored entirely, including the
                // visibility dispatch on the current tab.
                if (activity.started) {

                    final ContainerFragment currentTabFragment = activity.getTabFragment(activity.currentTab);
                    if (currentTabFragment != null) {
                        currentTabFragment.dispatchVisibility(true, false);
                    }

                    final ActivityCallback.Tab tab = MainActivity.tabFromBarItem((CustomBottomNavigationViewBar.TabItem) ext);
                    if (ActivityCallback.Tab.INVALID.equals(tab)) {
                        Objects.toString(item);
                    }
                    // An INVALID mapping falls back to HOME, so selectTab never receives INVALID.
                    final ActivityCallback.Tab targetTab =
                            !ActivityCallback.Tab.INVALID.equals(tab) ? tab : ActivityCallback.Tab.HOME;
                    // Read before selectTab so that it names the tab being left; selectedFragment
                    // re-reads currentTab after the switch.
                    final ContainerFragment previousFragment = activity.getTabFragment(activity.currentTab);
                    activity.selectTab(targetTab, false);
                    final ContainerFragment selectedFragment = activity.getTabFragment(activity.currentTab);
                    if (selectedFragment != null) {
                        // notify the newly selected tab
                        final Fragment childFragment = selectedFragment.getCurrentFragment();
                        if (childFragment instanceof ModalListener) {
                            ((ModalListener) childFragment).onReselected();
                        }

                        final BaseFragment2 baseFragment2 = selectedFragment.content;
                        // Only content that implements Refreshable is told that its adapter was
                        // restored.
                        if ((baseFragment2 != null) && ((baseFragment2 instanceof Refreshable))) {
                            ((Refreshable) baseFragment2).setAdapterRestored(true);
                        }
                    }
                    // notify the previously selected tab
                    if ((previousFragment != null) && (previousFragment != selectedFragment)) {
                        final BaseFragment2 baseFragment2 = previousFragment.content;
                        if ((baseFragment2 != null) && ((baseFragment2 instanceof Refreshable))) {
                            ((Refreshable) baseFragment2).setAdapterRestored(false);
                        }
                    }
                }
                break;
            case 1:

                // pair.first is the blog page list and pair.second is the category list.
                Pair pair = (Pair) o;
                BlogPresenter presenter = (BlogPresenter) main;

                Timber.d("%s", "fetchBlogAndCategory onNext()");

                List<EmtgBlogCategoryResponse> categoryResponses = (List<EmtgBlogCategoryResponse>) pair.second;

                // A fresh list is built on each call, so a null or empty category response leaves
                // the fragment with no categories.
                categories = new ArrayList<>();
                if (categoryResponses != null && !categoryResponses.isEmpty()) {
                    for (final EmtgBlogCategoryResponse cat : categoryResponses) {
                        // Null entries are skipped. For each other entry, every field passes
                        // through NumberRounding.nullToEmpty before the BlogCategory is filled.
                        if (cat != null) {
                            final String uid = NumberRounding.nullToEmpty(cat.getUid());
                            final String name = NumberRounding.nullToEmpty(cat.getName());
                            final String title = NumberRounding.nullToEmpty(cat.getTitle());
                            final String imageUrl = NumberRounding.nullToEmpty(cat.getImageUrl());
                            final BlogCategory category = new BlogCategory(0);
                            category.uid = uid;
                            category.name = name;
                            category.title = title;
                            category.imageUrl = imageUrl;
                            categories.add(category);
                        }
                    }
                }
                BlogListFragment fragment = presenter.view;
                if (fragment != null) {
                    // Replaces the fragment's categories and rebuilds pendingUids from them; when
                    // the view is null, the categories are dropped.
                    fragment.categories2 = categories;
                    ArrayList<String> pendingUids = fragment.pendingUids;
                    // The list is cleared in place rather than replaced, so the fragment keeps the
                    // same list object.
                    if (!pendingUids.isEmpty()) {
                        pendingUids.clear();
                    }
                    for (int i = 0; i < fragment.categories2.size(); i++) {
                        // The first pass puts the R.string.emtg_blog_sort_item_member_all label
                        // ahead of the names. For example, categories named A and B give [label,
                        // A, B], and no categories give an empty list with no label.
                        if (pendingUids.isEmpty()) {
                            pendingUids.add(fragment.getResources().getString(R.string.emtg_blog_sort_item_member_all));
                        }
                        // The entries added are category names.
                        pendingUids.add(((BlogCategory) fragment.categories2.get(i)).name);
                    }
                    // Called once the list has been rebuilt, even when the list ended up empty.
                    fragment.updateSpinnerPosition();
                }

                // An empty list throws at get(0). Otherwise the list becomes one BlogResponse keyed by
                // ext.
                List blogList = (List) pair.first;
                if (blogList.get(0) == null) {
                    fragment = presenter.view;
                    if (fragment != null) {
                        fragment.showPlaceholders();  //先頭がnullの場合、プレイスホルダを表示
                    }
                } else {
                    BlogResponse news = BlogResponse.of((String) ext, blogList);
                    fragment = presenter.view;
                    if (fragment != null) {
                        fragment.appendPage(news);
                    }
                }
                break;
            case 0:
                List list = (List) o;
                BlogPresenter blogPresenter = (BlogPresenter) main;

                Timber.d("%s", "fetchBlogList onNext()");

                // The same head check as kind 1 but with no categories; an empty list also throws
                // at get(0) here.
                if (list.get(0) == null) {
                    listView = blogPresenter.view;
                    if (listView != null) {
                        listView.showPlaceholders();  //先頭がnullの場合、プレイスホルダを表示
                    }
                } else {
                    // ext is the String passed to BlogResponse.of together with the whole list,
                    // including its first element.
                    BlogResponse news = BlogResponse.of((String) ext, list);
                    listView = blogPresenter.view;
                    if (listView != null) {
                        listView.appendPage(news);
                    }
                }
                break;
        }

    }
}
