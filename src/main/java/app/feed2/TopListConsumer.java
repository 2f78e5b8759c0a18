/*
 * Consumes a page of the older top list and appends it to an app.feed HomeFragment: mode 0 is the
 * onNext handler and any other mode only logs. Each response becomes a TopListViewModel.TopInfo,
 * with null responses replaced by a blank placeholder, and every entry is added both to the
 * fragment's banners and, wrapped as a ContentItem, to its items and adapter. The fragment's page
 * field decides whether those lists are emptied first and is advanced after a non-empty page.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.feed.ContentItem;
import app.feed.HomeFragment;
import timber.log.Timber;
import app.viewmodel.TopListViewModel;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;

public final class TopListConsumer implements Consumer {
        public final int mode;
    public final TopListFetcher owner;
                    public TopListConsumer(TopListFetcher owner, int mode) {

            this.owner = owner;
            this.mode = mode;
                    }
                        @Override
                    public final void accept(Object obj) {
                        if (mode == 0) {
                            EmtgTopResponse emtgTopResponse;
                            // The list must hold at least one element: get(0) on an empty list
                            // throws IndexOutOfBoundsException before any check.
                            List<EmtgTopResponse> topResponseList = (List<EmtgTopResponse>) obj;
                            Timber.d("fetchTopList onNext()");
                            // A null first element shows the error view; nothing is appended and
                            // page stays as it is.
                            if (topResponseList.get(0) == null) {
                                HomeFragment fragment = owner.listView;
                                if (fragment != null) {
                                    fragment.showError();
                                }
                            } else {
                                ArrayList<TopListViewModel.TopInfo> topLists = new ArrayList<>();

                                if (!topResponseList.isEmpty()) {
                                    int i;
                                    for (i = 0; i < topResponseList.size(); i++) {
                                        emtgTopResponse = topResponseList.get(i);
                                        if (emtgTopResponse != null)
                                            topLists.add(TopListViewModel.toTopInfo(emtgTopResponse));
                                        else {
                                            // A null response becomes a placeholder with empty
                                            // strings, id "0", zeros in the numeric fields and
                                            // null in one slot, so topLists keeps exactly one
                                            // entry per response.
                                            String topThema = "";
                                            String topPlayerUrl = "";
                                            int topShowType = 0;
                                            String topId = "0";
                                            String topYear = "";
                                            String topStart = "";
                                            String topEnd = "";
                                            String topViewType = "";
                                            String topTitle = "";
                                            String topCenterTitle = "";
                                            String topSubTitle = "";
                                            String topThumbnail = "";
                                            String topSearchTag = "";
                                            String include = "";
                                            String topLoginTxt = "";
                                            String topUrl = "";
                                            String topLoggedIn = "";
                                            emtgTopResponse = new EmtgTopResponse(topThema, topPlayerUrl, topShowType, topId, topYear, topStart, topEnd, topViewType, topTitle, topCenterTitle, topSubTitle,
                                                    topThumbnail, topSearchTag, include, topLoginTxt, topUrl, topLoggedIn, null, "", 0.0, 0.0);
                                            topLists.add(TopListViewModel.toTopInfo(emtgTopResponse));
                                        }
                                    }

                                    HomeFragment fragment = owner.listView;
                                    if (fragment != null) {
                                        int page = fragment.page;
                                        ArrayList<TopListViewModel.TopInfo> banners = fragment.banners;
                                        ArrayList items = fragment.items;
                                        // A page of -1 means reload from the start, which empties
                                        // banners, items and the adapter together. The video
                                        // list uses 0 for the same purpose.
                                        if (page == -1) {
                                            banners.clear();
                                            items.clear();
                                            fragment.adapter.clearItemDataList();
                                        }

                                        ArrayList<ContentItem> copiedList = new ArrayList<>();
                                        for (i = 0; i < topLists.size(); i++) {

                                            // banners is appended in the same order as items,
                                            // so the two stay index-aligned.
                                            banners.add(topLists.get(i));
                                            int count = items.size();
                                            // items only grows after the loop, so count stays
                                            // fixed and ids run on from the current list: with 5
                                            // items and 3 new entries, targetId is 6, 7 and 8.
                                            int targetId = copiedList.size() + count + 1;
                                            ContentItem newItem = new ContentItem(topLists.get(i), targetId, 1);
                                            copiedList.add(newItem);
                                        }

                                        if (!copiedList.isEmpty()) {
                                            items.addAll(copiedList);
                                            // The adapter receives only the new items, in the
                                            // order they were added to items.
                                            fragment.adapter.appendItems((ArrayList) copiedList);
                                            fragment.binding.recyclerView.invalidate();
                                            // From a reload at -1, a non-empty page leaves page at
                                            // 0; an empty page leaves it unchanged, so the next
                                            // response clears again.
                                            fragment.page++;
                                        }

                                        // updateLoadingState runs whenever a fragment is attached,
                                        // whether or not anything was appended.
                                        fragment.updateLoadingState();
                                    }
                                }
                            }
                        } else {
                            // Any mode other than 0 ignores obj and only logs.
                            Timber.d("fetchTopList onSubscribe()");
                        }
                    }
                }
