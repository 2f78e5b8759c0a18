/*
 * Consumes the home screen's top response and fills HomeFragment with it: mode 0 is the onNext
 * handler and every other mode only logs. The response's sections become a TopV2ListViewModel,
 * with null sections padded so later sections keep their positions, and each section read through
 * getTopInfo then feeds a different part of the fragment: the top image, two section lists, a news
 * banner pager, a dated news list and a video banner. Two auto-advance runnables on the fragment's
 * handler restart on each response. A blog writer entry with a member id finally slides in the
 * main activity's tab bar.
 */
package app.feed2;

import android.os.Handler;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.click.ItemClickListener;
import app.dispatch.ContentsTitleClickListener;
import app.home.BannerAdapter;
import app.home.BannerPagesAdapter;
import app.home.FcmAdapter;
import app.home.HomeClickListener;
import app.home.HomeFragment;
import app.home.ViewItem;
import timber.log.Timber;
import app.main.TabBarButtonClickListener;
import app.main.TabBarLayoutClickListener;
import app.util.NumberRounding;
import app.viewmodel.NewsListViewModel;
import app.viewmodel.TopV2ListViewModel;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogWriterResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopHomeResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopV2Response;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class TopHomeConsumer implements Consumer {

        public final int mode;
    public final TopHomeFetcher owner;
                    public TopHomeConsumer(TopHomeFetcher owner, int mode) {

            this.owner = owner;
            this.mode = mode;
                    }

                    @Override
                    public final void accept(Object obj) {
                        if (mode == 0) {
                            EmtgTopHomeResponse topHomeResponse = (EmtgTopHomeResponse) obj;
                            // getClass() makes a null owner throw NullPointerException before
                            // logging.
                            owner.getClass();
                            Timber.tag(TopHomeFetcher.TAG).d("fetchTopList onNext()");
                            // getTop() must be non-null. An empty list or a null first section
                            // hides loading and binds nothing, but the blog writer step below
                            // still runs.
                            if (topHomeResponse.getTop().isEmpty() || topHomeResponse.getTop().get(0) == null) {
                                HomeFragment fragment = owner.listView;
                                if (fragment != null) {
                                    fragment.finishLoading();
                                }
                            } else {
                                // TOPデータクラス準備//
                                List<EmtgTopV2Response> topResponse = topHomeResponse.getTop();
                                // topInfoList starts empty and gets one entry per element of
                                // topResponse, in order.
                                TopV2ListViewModel topViewModel = new TopV2ListViewModel();
                                topViewModel.topInfoList = new ArrayList<>();
                                if (topResponse != null && !topResponse.isEmpty()) {
                                    for (EmtgTopV2Response topV2Response : topResponse) {
                                        if (topV2Response != null) {
                                            TopV2ListViewModel.TopV2Info topV2Info = TopV2ListViewModel.toTopV2Info(topV2Response);
                                            topViewModel.topInfoList.add(topV2Info);
                                        } else {
                                            // A null section becomes one with two empty strings
                                            // and no items, so the list still holds one entry per
                                            // response element and later sections keep their
                                            // positions.
                                            ArrayList<EmtgTopV2Response.ItemV2> noItems = new ArrayList<>();
                                            EmtgTopV2Response emptySection = new EmtgTopV2Response("", "", noItems);
                                            TopV2ListViewModel.TopV2Info topV2Info = TopV2ListViewModel.toTopV2Info(emptySection);
                                            topViewModel.topInfoList.add(topV2Info);
                                        }
                                    }
                                }

                                // TOP View Do//
                                HomeFragment fragment = owner.listView;
                                // Everything below writes to the fragment's views and adapters, so
                                // it is skipped when no fragment is attached and the model built
                                // above is dropped.
                                if (fragment != null) {

                                    ArrayList<TopV2ListViewModel.TopV2Info.TopV2Item> topImageItems = topViewModel.getTopInfo(1).itemList;
                                    // Takes at most the first two items; both passes write the
                                    // same topImage view, so with two items its click listener and
                                    // height end with the second item, while the error image is
                                    // the rectangle placeholder for the first and the logo for the
                                    // second.
                                    for (int i = 0; i < Math.min(2, topImageItems.size()); i++) {
                                        TopV2ListViewModel.TopV2Info.TopV2Item item = topImageItems.get(i);
                                        TopCropImageView topImageView = fragment.binding.topImage;

                                        int errorImage = (i == 0) ? R.drawable.empty_dummy_thumbnail_image_rectangle : R.drawable.logo;
                                        ViewGroup.LayoutParams params = topImageView.getLayoutParams();
                                        // Height keeps the item's aspect ratio at the view's
                                        // measured width: an item 600 wide and 300 high on a view
                                        // measured 1080 wide gives (300 / 600) * 1080 = 540. A
                                        // measured width of 0 gives 0, and an item width of 0
                                        // makes the float division infinite (or NaN when height is
                                        // also 0), which the int cast turns into Integer.MAX_VALUE
                                        // (or 0).
                                        params.height = (int) (((float) item.height / (float) item.width) * (float) topImageView.getMeasuredWidth());

                                        topImageView.setOnClickListener(new ItemClickListener(4, fragment, item));
                                        ImageLoader.load(topImageView, item.image, errorImage);
                                    }

                                    // Section 4 fills the top section list through scheduleAdapter
                                    // and section 5 the bottom list through newsAdapter; the two
                                    // calls differ only in those targets and the final flag.
                                    fragment.bindItems(fragment.scheduleAdapter, fragment.binding.topSectionList, topViewModel.getTopInfo(4), true);
                                    fragment.bindItems(fragment.newsAdapter, fragment.binding.bottomSectionList, topViewModel.getTopInfo(5), false);

                                    TopV2ListViewModel.TopV2Info topNewsInfo = topViewModel.getTopInfo(2);
                                    BannerPagesAdapter bannerPages = fragment.bannerPages;
                                    // The pager's items are replaced, not appended, so a repeated
                                    // response shows only its own entries.
                                    bannerPages.items.clear();
                                    bannerPages.items.addAll(topNewsInfo.itemList);
                                    bannerPages.notifyDataSetChanged();

                                    Handler handler = fragment.handler;
                                    Runnable newsAdvanceRunnable = fragment.newsAdvance;
                                    // Any pending post of the runnable is removed first, so each
                                    // response restarts the 3000 ms delay rather than adding a
                                    // second timer.
                                    handler.removeCallbacks(newsAdvanceRunnable);
                                    handler.postDelayed(newsAdvanceRunnable, 3000);

                                    TopV2ListViewModel.TopV2Info fcmInfo = topViewModel.getTopInfo(3);
                                    ArrayList<TopV2ListViewModel.TopV2Info.TopV2Item> itemList = fcmInfo.itemList;
                                    ArrayList<ViewItem> fcmItemList = new ArrayList<>();
                                    Iterator<TopV2ListViewModel.TopV2Info.TopV2Item> iterator = itemList.iterator();
                                    while (iterator.hasNext()) {
                                        TopV2ListViewModel.TopV2Info.TopV2Item topV2Item = iterator.next();
                                        // Each item is copied field by field into a NewsInfo, with
                                        // empty strings in two positions and the thumbnail set
                                        // afterwards, then wrapped as a ViewItem of type 1.
                                        NewsListViewModel.NewsInfo item = new NewsListViewModel.NewsInfo(topV2Item.id, topV2Item.categoryName, topV2Item.title, "", topV2Item.startTime, "", topV2Item.eventStartTime, topV2Item.eventEndTime, topV2Item.place, topV2Item.detailUrl);
                                        item.thumbnail = topV2Item.thumbnail;
                                        ViewItem viewItem = new ViewItem(item, 1);
                                        fcmItemList.add(viewItem);
                                    }

                                    FcmAdapter fcmListAdapter = fragment.fcmAdapter;
                                    fcmListAdapter.getClass();
                                    // An empty section leaves the adapter's previous items in
                                    // place and skips the refresh.
                                    if (!fcmItemList.isEmpty()) {
                                        fcmListAdapter.items.clear();
                                        fcmListAdapter.items.addAll(fcmItemList);
                                        // Outside compact mode, a type 2 item with no news is
                                        // inserted wherever the MMdd of startTime changes, and a
                                        // type 3 item is appended at the end: start times on 0401,
                                        // 0401 and 0402 turn [A, B, C] into [A, B, type 2, C, type
                                        // 3], with nothing inserted before the first item.
                                        if (!fcmListAdapter.compact) {
                                            if (fcmListAdapter.items.size() > 0) {
                                                String monthday = NumberRounding.format(((ViewItem) fcmListAdapter.items.get(0)).news.startTime, "MMdd");
                                                for (int i = 1; i < fcmListAdapter.items.size(); i++) {
                                                    String t = NumberRounding.format(((ViewItem) fcmListAdapter.items.get(i)).news.startTime, "MMdd");
                                                    if (!t.equals(monthday)) {
                                                        fcmListAdapter.items.add(i, new ViewItem(null, 2));
                                                        // After an insert at i, the item that was there sits
                                                        // at i + 1; this increment plus the loop's own step
                                                        // moves past it, which is fine because its date is
                                                        // now monthday.
                                                        i++;
                                                        monthday = t;
                                                    }
                                                }
                                            }
                                            fcmListAdapter.items.add(new ViewItem(null, 3));
                                        }
                                        fcmListAdapter.notifyDataSetChanged();
                                    }

                                    fragment.binding.newsListButton.setOnClickListener(new ContentsTitleClickListener(5, fragment, fcmInfo));

                                    TopV2ListViewModel.TopV2Info topVideoInfo = topViewModel.getTopInfo(6);
                                    BannerAdapter videoPageAdapter = fragment.bannerAdapter;
                                    videoPageAdapter.items.clear();
                                    // Same replace-and-notify as the news pager, for the video
                                    // banner from section 6.
                                    videoPageAdapter.items.addAll(topVideoInfo.itemList);
                                    videoPageAdapter.notifyDataSetChanged();

                                    fragment.binding.videoListButton.setOnClickListener(new HomeClickListener(fragment, 0));

                                    Runnable movieAdvanceRunnable = fragment.bannerAdvance;
                                    // Same handler as the news pager, so both runnables restart
                                    // their 3000 ms delay on each response.
                                    handler.removeCallbacks(movieAdvanceRunnable);
                                    handler.postDelayed(movieAdvanceRunnable, 3000);

                                    // Loading ends only after every section is bound.
                                    fragment.finishLoading();
                                }
                            }


                            //   日記者option
                            EmtgBlogWriterResponse blogWriterResponse = topHomeResponse.getBlogWriter();
                            // Runs after either branch above, so even an empty top list can still
                            // bring in the tab bar.
                            if (blogWriterResponse != null) {
                                String memberId = blogWriterResponse.getPlusMemberId();
                                if (memberId != null) {
                                    // A missing fragment or activity leaves the tab bar as it is.
                                    // The host activity must be a MainActivity, or this throws.
                                    HomeFragment fragment = owner.listView;
                                    if (memberId.length() > 0 && fragment != null && fragment.getActivity() != null) {
                                        MainActivity activity = (MainActivity) fragment.getActivity();
                                        activity.tabBarAnimationEnabled = true;
                                        activity.binding.leftButton.setOnClickListener(new TabBarButtonClickListener(activity));
                                        activity.binding.contentFrame.setOnClickListener(new TabBarLayoutClickListener(activity));
                                        activity.slideInTabBar(2000);
                                    }
                                }
                            }
                        } else {
                            // Any mode other than 0 ignores obj and only logs.
                            owner.getClass();
                            Timber.tag(TopHomeFetcher.TAG).d("fetchTopList onSubscribe()");
                        }
                    }
                }
