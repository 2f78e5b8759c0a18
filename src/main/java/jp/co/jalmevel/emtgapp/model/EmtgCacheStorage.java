/*
 * Keeps one process-wide in-memory cache of API response lists for the top, top V2, FC top,
 * per-user blog, WP blog, news and live screens, reached through a lazily created single instance.
 * Store methods mark each non-null item with setMyCached(true) and append it to a backing list
 * while holding that list's own monitor. Readers cut pages out of the stored lists by start index
 * (page - 1) * size, and the is...Cached methods compare that index with what is held. Page and
 * size arrive as decimal strings, and bad input gives an empty list or false instead of an
 * exception. Top and top V2 data is split into one first-view list and per-page repeat-view
 * entries that are matched by page string.
 */
package jp.co.jalmevel.emtgapp.model;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgBaseResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgFCTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopHomeResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopV2Response;

public class EmtgCacheStorage {

    /**
     * Assigned only inside getInstance. Nothing in this class sets it back to null, so the same
     * instance and its lists last for the whole process.
     */
    private static EmtgCacheStorage sMe;

    /**
     * Filled only while empty (see setTopCached below), so the first stored list stays in place
     * until clearTopCache runs.
     */
    private List<EmtgTopResponse> mTopFirstViewResponse = new ArrayList<>();
    private List<EmtgTopV2Response> mTopV2FirstViewResponse = new ArrayList<>();

    /**
     * Gets one entry per addTopRepeatViewResponse call, keyed by the page string. Lookups return
     * the earliest entry whose page matches.
     */
    private List<TopRepeatViewCache> mTopRepeatViewResponse = new ArrayList<>();
    private List<TopV2RepeatViewCache> mTopV2RepeatViewResponse = new ArrayList<>();

    /**
     * FC top first-view items. Each add appends to this list without removing anything, so
     * repeated adds grow it.
     */
    private List<EmtgFCTopResponse> mFCTopFirstViewResponse = new ArrayList<>();
    private List<EmtgFCTopResponse> mFCTopRepeatViewResponse = new ArrayList<>();
    private List<EmtgNewsResponse> mNewsResponse = new ArrayList<>();
    private List<EmtgNewsResponse> mNswInfoResponse = new ArrayList<>();
    private List<EmtgMovieResponse> mVideosResponse = new ArrayList<>();
    /**
     * Holds one BlogCache per snsUid. Each entry keeps the list object that was first stored for
     * that user.
     */
    private ArrayList<BlogCache> mBlogResponse = new ArrayList<>();
    /**
     * A single flat list shared by all WP blog pages. Pages are found only by their position in
     * it.
     */
    private ArrayList<EmtgBlogResponse> mWpBlogResponse = new ArrayList<>();

    /**
     * Read, checked and cleared only for type "16".
     */
    private List<EmtgNewsResponse> mLiveResponse = new ArrayList<>();

    /**
     * Acts only when the cache is empty; a later call with a non-empty cache does nothing, so the
     * new items are neither marked nor stored. Null items are skipped when marking but are still
     * added.
     */
    private void setTopCached(List<EmtgTopResponse> list, List<EmtgTopResponse> cache) {
        if (cache.isEmpty()) {
            for (EmtgTopResponse info : list) {
                if (info != null) {
                    info.setMyCached(true);
                }
            }
            cache.addAll(list);
        }
    }

    private void setTopV2Cached(List<EmtgTopV2Response> list, List<EmtgTopV2Response> cache) {
        if (cache.isEmpty()) {
            for (EmtgTopV2Response info : list) {
                if (info != null) {
                    info.setMyCached(true);
                }
            }
            cache.addAll(list);
        }
    }

    /**
     * Wraps the caller's list object itself, not a copy, in a new entry, so later changes the
     * caller makes to that list show up in the cache. An entry is appended even when the page is
     * already present.
     */
    private void setTopCached(List<EmtgTopResponse> list, String page) {
        for (EmtgTopResponse info : list) {
            if (info != null) {
                info.setMyCached(true);
            }
        }
        TopRepeatViewCache cache = new TopRepeatViewCache(page, list);
        mTopRepeatViewResponse.add(cache);
    }

    /**
     * Same as the top overload, but for V2 items: the caller's list object goes into a new page
     * entry, and no existing entry is replaced.
     */
    private void setTopV2Cached(List<EmtgTopV2Response> list, String page) {
        for (EmtgTopV2Response info : list) {
            if (info != null) {
                info.setMyCached(true);
            }
        }
        TopV2RepeatViewCache cache = new TopV2RepeatViewCache(page, list);
        mTopV2RepeatViewResponse.add(cache);
    }

    private EmtgCacheStorage() {
    }

    /**
     * Linear search that compares snsUid.equals(...), so a null snsUid argument throws before
     * anything is matched.
     */
    private BlogCache findBlogCache(String snsUid) {
        if (mBlogResponse != null) {
            for (BlogCache cache : mBlogResponse) {
                if ( snsUid.equals(cache.snsUid) ) {
                    return cache;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first entry whose page equals the argument, or null when there is none. A null
     * page throws on equals.
     */
    private TopRepeatViewCache findTopRepeatViewCache(String page) {
        if (mTopRepeatViewResponse != null) {
            for (TopRepeatViewCache cache : mTopRepeatViewResponse) {
                if ( page.equals(cache.page) ) {
                    return cache;
                }
            }
        }
        return null;
    }

    private TopV2RepeatViewCache findTopV2RepeatViewCache(String page) {
        if (mTopV2RepeatViewResponse != null) {
            for (TopV2RepeatViewCache cache : mTopV2RepeatViewResponse) {
                if ( page.equals(cache.page) ) {
                    return cache;
                }
            }
        }
        return null;
    }

    /**
     * Returns the requested page of one user's blog items as a new list. When no entry exists for
     * snsUid, reading responseList from the null lookup throws, and the Throwable catch turns that
     * into an empty list.
     */
    private ArrayList<EmtgBlogResponse> getBlogResponseList(String snsUid, String page, String oneSize) {
        ArrayList<EmtgBlogResponse> list = new ArrayList<>();

        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            // Still holds the monitor of mBlogResponse, taken by getBlogResponse, so adds and
            // clears for any user cannot interleave with this slice.
            List<EmtgBlogResponse> infoList = findBlogCache(snsUid).responseList;

            // Start offset of the page. With page "2" and oneSize "10", this gives index 10, and
            // items 10 to 19 are copied.
            int index = (pageInt - 1) * perPageInt;
            for (int i = 0; i < perPageInt; i++) {
                // Stops early on a short last page. With 15 items, page 2 of size 10 returns only
                // items 10 to 14.
                if (index + i >= infoList.size()) {
                    Timber.i("no more cache list");
                    break;
                }
                // Page "0" gives a negative index. The first get then throws, the catch absorbs
                // it, and the result stays empty.
                list.add(infoList.get(index + i));
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return list;
    }

    /**
     * Same page slice as the blog version, taken from whichever FC top list the caller passes. The
     * caller must hold that list's monitor.
     */
    private List<EmtgFCTopResponse> getFCTopResponseList(List<EmtgFCTopResponse> cache, String page, String oneSize) {
        ArrayList<EmtgFCTopResponse> list = new ArrayList<>();

        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            int index = (pageInt - 1) * perPageInt;
            for (int i = 0; i < perPageInt; i++) {
                if (index + i >= cache.size()) {
                    Timber.i("no more cache list");
                    break;
                }
                list.add(cache.get(index + i));
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return list;
    }

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static EmtgCacheStorage getInstance() {
        if (sMe != null) {
            return sMe;
        }
        return (sMe = new EmtgCacheStorage());
    }

    private List<EmtgMovieResponse> getMovieResponseList(List<EmtgMovieResponse> cache, String page, String oneSize) {
        ArrayList<EmtgMovieResponse> list = new ArrayList<>();

        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            int index = (pageInt - 1) * perPageInt;
            for (int i = 0; i < perPageInt; i++) {
                if (index + i >= cache.size()) {
                    Timber.i("no more cache list");
                    break;
                }
                list.add(cache.get(index + i));
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return list;
    }

    /**
     * Pages a news-typed list (news or live) the same way. With 7 items, page 1 and size 5 copies
     * items 0 to 4, and page 2 copies items 5 and 6.
     */
    private List<EmtgNewsResponse> getNewsResponseList(List<EmtgNewsResponse> cache, String page, String oneSize) {
        ArrayList<EmtgNewsResponse> list = new ArrayList<>();

        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            int index = (pageInt - 1) * perPageInt;
            for (int i = 0; i < perPageInt; i++) {
                if (index + i >= cache.size()) {
                    Timber.i("no more cache list");
                    break;
                }
                list.add(cache.get(index + i));
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return list;
    }

    private List<EmtgPhotoResponse> getPhotoResponseList(List<EmtgPhotoResponse> cache, String page, String oneSize) {
        ArrayList<EmtgPhotoResponse> list = new ArrayList<>();

        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            int index = (pageInt - 1) * perPageInt;
            for (int i = 0; i < perPageInt; i++) {
                if (index + i >= cache.size()) {
                    Timber.i("no more cache list");
                    break;
                }
                list.add(cache.get(index + i));
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return list;
    }

    /**
     * Pages the single WP blog list. The caller, getWpBlogResponse, holds its monitor.
     */
    private ArrayList<EmtgBlogResponse> getWpBlogResponseList(String page, String oneSize) {
        ArrayList<EmtgBlogResponse> list = new ArrayList<>();

        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            int index = (pageInt - 1) * perPageInt;
            for (int i = 0; i < perPageInt; i++) {
                if (index + i >= mWpBlogResponse.size()) {
                    Timber.i("no more cache list");
                    break;
                }
                list.add(mWpBlogResponse.get(index + i));
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return list;
    }

    /**
     * Marks the incoming items, then either starts a new user entry with the caller's list object
     * or appends to the existing entry. In the second case, addAll grows the list object that the
     * first caller passed in.
     */
    private void setBlogCached(List<EmtgBlogResponse> list, String snsUid) {
        for (EmtgBlogResponse info : list) {
            if (info != null) {
                info.setMyCached(true);
            }
        }

        BlogCache cache = findBlogCache(snsUid);
        if (cache == null) {
            cache = new BlogCache(snsUid, list);
            mBlogResponse.add(cache);
        } else {
            cache.responseList.addAll(list);
        }
    }

    /**
     * Appends with no size limit and no duplicate check. A null list throws before anything is
     * stored.
     */
    private void setFCTopCached(List<EmtgFCTopResponse> list, List<EmtgFCTopResponse> cache) {
        for (EmtgFCTopResponse info : list) {
            if (info != null) {
                info.setMyCached(true);
            }
        }
        cache.addAll(list);
    }

    private void setMovieCached(List<EmtgMovieResponse> list, List<EmtgMovieResponse> cache) {
        for (EmtgMovieResponse info : list) {
            if (info != null) {
                info.setMyCached(true);
            }
        }
        cache.addAll(list);
    }

    private void setNewsCached(List<EmtgNewsResponse> list, List<EmtgNewsResponse> cache) {
        for (EmtgNewsResponse info : list) {
            if (info != null) {
                info.setMyCached(true);
            }
        }
        cache.addAll(list);
    }

    private void setPhotoCached(List<EmtgPhotoResponse> list, List<EmtgPhotoResponse> cache) {
        for (EmtgPhotoResponse info : list) {
            if (info != null) {
                info.setMyCached(true);
            }
        }
        cache.addAll(list);
    }

    /**
     * Appends to the shared WP list, so pages must be stored in order for the position-based
     * slicing to line up.
     */
    private void setWpBlogCached(List<EmtgBlogResponse> list) {
        for (EmtgBlogResponse info : list) {
            if (info != null) {
                info.setMyCached(true);
            }
        }
        mWpBlogResponse.addAll(list);
    }

    /**
     * Locks the whole per-user collection, which also covers the lookup and the append inside
     * setBlogCached.
     */
    public void addBlogResponse(List<EmtgBlogResponse> list, String snsUid) {
        synchronized (mBlogResponse) {
            setBlogCached(list, snsUid);
        }
    }

    /**
     * Locking on the list itself makes this append and getFCTopFirstViewResponse exclude each
     * other.
     */
    public void addFCTopFirstViewResponse( List<EmtgFCTopResponse> newlist) {
        synchronized (mFCTopFirstViewResponse) {
            setFCTopCached(newlist, mFCTopFirstViewResponse);
        }
    }

    /**
     * Same as the first-view version, but for the repeat-view list.
     */
    public void addFCTopRepeatViewResponse( List<EmtgFCTopResponse> newlist) {
        synchronized (mFCTopRepeatViewResponse) {
            setFCTopCached(newlist, mFCTopRepeatViewResponse);
        }
    }

    public void addLiveResponse(String type, List<EmtgNewsResponse> newlist) {
        // Live responses are not stored by this method.
    }

    public void addMovieResponse(String type, List<EmtgMovieResponse> newlist) {
        switch (type) {
            case "4":
                break;
            case "5":
                break;
            case "6":
                break;
            case "":
            default:
        }
    }

    public void addNewsResponse(String type, List<EmtgNewsResponse> newlist) {
        // News responses are not stored by this method.
    }

    public void addPhotoResponse(String type, List<EmtgPhotoResponse> newlist) {
        switch (type) {
            case "7":
                break;
            case "8":
                break;
            case "9":
                break;
            case "":
            default:
        }
    }

    /**
     * Has no effect unless the first-view list is empty. Call clearTopCache first to replace its
     * contents.
     */
    public void addTopFirstViewResponse(List<EmtgTopResponse> newlist) {
        synchronized (mTopFirstViewResponse) {
            setTopCached(newlist, mTopFirstViewResponse);
        }
    }

    /**
     * The lock is on the repeat-view list, which setTopCached(list, page) appends to.
     */
    public void addTopRepeatViewResponse(List<EmtgTopResponse> newlist, String page) {
        synchronized (mTopRepeatViewResponse) {
            setTopCached(newlist, page);
        }
    }

    public void addTopV2FirstViewResponse(List<EmtgTopV2Response> newlist) {
        synchronized (mTopV2FirstViewResponse) {
            setTopV2Cached(newlist, mTopV2FirstViewResponse);
        }
    }

    /**
     * Stores only the top list taken from the home response, keyed by page.
     */
    public void addTopV2RepeatViewResponse(EmtgTopHomeResponse newlist, String page) {
        synchronized (mTopV2RepeatViewResponse) {
            setTopV2Cached(newlist.getTop(), page);
        }
    }

    /**
     * The lock covers both marking the items and appending them to the shared WP list.
     */
    public void addWpBlogResponse(List<EmtgBlogResponse> list) {
        synchronized (mWpBlogResponse) {
            setWpBlogCached(list);
        }
    }

    /**
     * Empties the entry's list, which is the list object first passed to addBlogResponse for this
     * user, then detaches the entry. A later add for the same snsUid starts a fresh entry.
     */
    public void clearBlogCache(String snsUid) {
        synchronized (mBlogResponse) {
            BlogCache cache = findBlogCache(snsUid);
            if (cache != null) {
                cache.responseList.clear();
                cache.snsUid = null;
                mBlogResponse.remove(cache);
            }
        }
    }

    /**
     * Takes the two locks one after the other, so a reader can see the first-view list cleared
     * while the repeat-view list still holds items.
     */
    public void clearFCTopCache() {
        synchronized (mFCTopFirstViewResponse) {
            mFCTopFirstViewResponse.clear();
        }
        synchronized (mFCTopRepeatViewResponse) {
            mFCTopRepeatViewResponse.clear();
        }
    }

    /**
     * Only type "16" empties the live list. Every other type leaves it as it is.
     */
    public void clearLiveCache(String type) {
        switch (type) {
            case "16":
                synchronized (mLiveResponse) {
                    mLiveResponse.clear();
                }
                break;
            case "17":
            case "0":
            default:
        }
    }

    public void clearMovieCache(String type) {
        switch (type) {
            case "4":
                break;
            case "5":
                break;
            case "6":
                break;
            case "":
            default:
        }
    }

    /**
     * Only type "1" empties the news list. The other cases change nothing.
     */
    public void clearNewsCache(String type) {
        switch (type) {
            case "1":
                synchronized (mNewsResponse) {
                    mNewsResponse.clear();
                }
                break;
            case "2":
                break;
            case "3":
                break;
            case "":
            default:
        }
    }

    public void clearPhotoCache(String type) {
        switch (type) {
            case "7":
                break;
            case "8":
                break;
            case "9":
                break;
            case "":
            default:
        }
    }

    /**
     * Clears the first-view list and every repeat-view page entry, each under its own lock.
     */
    public void clearTopCache() {
        synchronized (mTopFirstViewResponse) {
            mTopFirstViewResponse.clear();
        }
        synchronized (mTopRepeatViewResponse) {
            mTopRepeatViewResponse.clear();
        }
    }

    /**
     * Same pattern as clearTopCache, applied to the V2 lists.
     */
    public void clearTopV2Cache() {
        synchronized (mTopV2FirstViewResponse) {
            mTopV2FirstViewResponse.clear();
        }
        synchronized (mTopV2RepeatViewResponse) {
            mTopV2RepeatViewResponse.clear();
        }
    }

    public void clearWpBlogCache() {
        synchronized (mWpBlogResponse) {
            mWpBlogResponse.clear();
        }
    }

    /**
     * Holds the per-user collection lock while the page is copied into a new list.
     */
    public ArrayList<EmtgBlogResponse> getBlogResponse(String snsUid, String page, String oneSize) {
        synchronized (mBlogResponse) {
            return getBlogResponseList(snsUid, page, oneSize);
        }
    }

    /**
     * Always reads a fixed first page of 14 items, whatever was stored after them.
     */
    public List<EmtgFCTopResponse> getFCTopFirstViewResponse() {
        synchronized (mFCTopFirstViewResponse) {
            return getFCTopResponseList(
                    mFCTopFirstViewResponse, "1", "14");
        }
    }

    /**
     * Returns a new list holding one page of the FC top repeat-view items.
     */
    public List<EmtgFCTopResponse> getFCTopRepeatViewResponse(String page, String oneSize) {
        synchronized (mFCTopRepeatViewResponse) {
            return getFCTopResponseList(mFCTopRepeatViewResponse, page, oneSize);
        }
    }

    /**
     * Only type "16" reads stored data. Every other type gets a new empty list.
     */
    public List<EmtgNewsResponse> getLiveResponse(String type, String page, String oneSize) {
        switch (type) {
            case "16":
                synchronized (mLiveResponse) {
                    return getNewsResponseList(mLiveResponse, page, oneSize);
                }
            case "17":
            case "0":
            default:
                return new ArrayList<>();
        }
    }

    public List<EmtgMovieResponse> getMovieResponse(String type, String page, String oneSize) {
        switch (type) {
            case "4":
                return new ArrayList<>();
            case "5":
                return new ArrayList<>();
            case "6":
                return new ArrayList<>();
            case "":
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Only type "1" reads stored news. Every other type gets a new empty list.
     */
    public List<EmtgNewsResponse> getNewsResponse(String type, String page, String oneSize) {
        switch (type) {
            case "1":
                synchronized (mNewsResponse) {
                    return getNewsResponseList(mNewsResponse, page, oneSize);
                }
            case "2":
                return new ArrayList<>();
            case "3":
                return new ArrayList<>();
            case "":
            default:
                return new ArrayList<>();
        }
    }

    public List<EmtgPhotoResponse> getPhotoResponse(String type, String page, String oneSize) {
        switch (type) {
            case "7":
                return new ArrayList<>();
            case "8":
                return new ArrayList<>();
            case "9":
                return new ArrayList<>();
            case "":
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Returns the backing list itself, not a copy. The lock is held only while returning, so a
     * caller that iterates later does so without it.
     */
    public List<EmtgTopResponse> getTopFirstViewResponse() {
        synchronized (mTopFirstViewResponse) {
            return mTopFirstViewResponse;
        }
    }

    /**
     * Returns null, not an empty list, when no entry exists for the page. Otherwise it returns
     * that entry's stored list object.
     */
    public List<EmtgTopResponse> getTopRepeatViewResponse(String page) {
        synchronized (mTopRepeatViewResponse) {
            TopRepeatViewCache cache = findTopRepeatViewCache(page);
            return  cache != null ? cache.responseList : null;
        }
    }

    public List<EmtgTopV2Response> getTopV2FirstViewResponse() {
        synchronized (mTopV2FirstViewResponse) {
            return mTopV2FirstViewResponse;
        }
    }

    /**
     * Returns null for an unknown page, or else the list stored with that page's first entry.
     */
    public List<EmtgTopV2Response> getTopV2RepeatViewResponse(String page) {
        synchronized (mTopV2RepeatViewResponse) {
            TopV2RepeatViewCache cache = findTopV2RepeatViewCache(page);
            return  cache != null ? cache.responseList : null;
        }
    }

    /**
     * Returns a new list holding the requested slice under the WP list's lock.
     */
    public ArrayList<EmtgBlogResponse> getWpBlogResponse(String page, String oneSize) {
        synchronized (mWpBlogResponse) {
            return getWpBlogResponseList(page, oneSize);
        }
    }

    /**
     * True when the page's start index falls inside the user's list, meaning at least one item is
     * present. With 25 items and size 10, page 3 (start 20) gives true and page 4 (start 30) gives
     * false. A missing user gives false.
     */
    public boolean isBlogCached(String snsUid, String page, String oneSize) {
        boolean cache = false;
        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            if (mBlogResponse != null) {
                BlogCache blogCache = findBlogCache(snsUid);
                if (blogCache != null) {
                    cache = (pageInt - 1) * perPageInt < blogCache.responseList.size();
                }
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return cache;
    }

    /**
     * Unlike the blog check, this one needs a full page. For page "1" and size "14", it is true
     * only when at least 14 items are held, which matches the fixed slice read by
     * getFCTopFirstViewResponse.
     */
    public boolean isFCTopFirstViewCached(String page, String oneSize) {
        boolean cache = false;
        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            if (mFCTopFirstViewResponse != null) {
                cache = (pageInt - 1) * perPageInt + perPageInt <= mFCTopFirstViewResponse.size();
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return cache;
    }

    /**
     * Same full-page rule. With 20 items and size 10, page 2 (needs 20) gives true and page 3
     * (needs 30) gives false.
     */
    public boolean isFCTopRepeatViewCached(String page, String oneSize) {
        boolean cache = false;
        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            if (mFCTopRepeatViewResponse != null) {
                cache = (pageInt - 1) * perPageInt + perPageInt <= mFCTopRepeatViewResponse.size();
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return cache;
    }

    /**
     * Reuses the private list-based news check on the live list for type "16" only.
     */
    public boolean isLiveCached(String type, String page, String oneSize) {
        switch (type) {
            case "16":
                return isNewsCached(mLiveResponse, page, oneSize);
            case "17":
            case "0":
            default:
                return false;
        }
    }

    public boolean isMovieCached(String type, String page, String oneSize) {
        switch (type) {
            case "4":
                return false;
            case "5":
                return false;
            case "6":
                return false;
            case "":
            default:
                return false;
        }
    }

    /**
     * Only type "1" is checked against stored data. All other types report false.
     */
    public boolean isNewsCached(String type, String page, String oneSize) {
        switch (type) {
            case "1":
                return isNewsCached(mNewsResponse, page, oneSize);
            case "2":
                return false;
            case "3":
                return false;
            case "":
            default:
                return false;
        }
    }

    public boolean isPhotoCached(String type, String page, String oneSize) {
        switch (type) {
            case "7":
                return false;
            case "8":
                return false;
            case "9":
                return false;
            case "":
            default:
                return false;
        }
    }

    private boolean isMovieCached(List<EmtgMovieResponse> cache, String page, String oneSize) {
        boolean ret = false;
        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            ret = cache != null && (pageInt - 1) * perPageInt < cache.size() ? true : false;
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return ret;
    }

    private boolean isPhotoCached(List<EmtgPhotoResponse> cache, String page, String oneSize) {
        boolean ret = false;
        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            ret = cache != null && (pageInt - 1) * perPageInt < cache.size() ? true : false;
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * True when the page's first index is below the list size. With 5 items and size 5, page 1
     * gives true and page 2 (start 5) gives false. A parse failure also gives false.
     */
    private boolean isNewsCached(List<EmtgNewsResponse> cache, String page, String oneSize) {
        boolean ret = false;
        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            ret = cache != null && (pageInt - 1) * perPageInt < cache.size() ? true : false;
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * True once any first-view item has been stored.
     */
    public boolean isTopFirstViewCached() {
        return mTopFirstViewResponse != null && !mTopFirstViewResponse.isEmpty();
    }

    /**
     * True when any repeat-view entry has the given page string, even if its list is empty.
     */
    public boolean isTopRepeatViewCached(String page) {
        return findTopRepeatViewCache(page) != null;
    }

    /**
     * True as soon as the V2 first-view list holds at least one item.
     */
    public boolean isTopV2FirstViewCached() {
        return mTopV2FirstViewResponse != null && !mTopV2FirstViewResponse.isEmpty();
    }

    /**
     * Checks only that an entry exists for the page. It does not check how many items that entry
     * holds.
     */
    public boolean isTopV2RepeatViewCached(String page) {
        return findTopV2RepeatViewCache(page) != null;
    }

    /**
     * True when the page's start index is inside the shared WP list. With 12 items and size 10,
     * page 2 (start 10) gives true even though only 2 items follow.
     */
    public boolean isWpBlogCached(String page, String oneSize) {
        boolean cache = false;
        try {
            int pageInt = Integer.valueOf(page);
            int perPageInt = Integer.valueOf(oneSize);

            if (mWpBlogResponse != null) {
                cache = (pageInt - 1) * perPageInt < mWpBlogResponse.size();
            }
        } catch (NumberFormatException e) {
            Timber.e(e.toString());
        } catch (Throwable e) {
        }
        return cache;
    }


    /**
     * Pairs a user id with that user's accumulated items. The fields are package-private, so the
     * outer class reads and changes them directly, and responseList is the caller's list object,
     * held by reference.
     */
    public static class BlogCache {
        String snsUid;
        List<EmtgBlogResponse> responseList;

        public BlogCache(String snsUid, List<EmtgBlogResponse> list) {
            this.snsUid = snsUid;
            this.responseList = list;
        }
    }

    /**
     * Pairs a page string with the top items stored for it. The list is the caller's object, held
     * by reference.
     */
    public static class TopRepeatViewCache {
        String page;
        List<EmtgTopResponse> responseList;

        public TopRepeatViewCache(String page, List<EmtgTopResponse> list) {
            this.page = page;
            this.responseList = list;
        }
    }

    /**
     * Pairs a page string with the V2 top items stored for it, kept by reference like the V1
     * entry.
     */
    public static class TopV2RepeatViewCache {
        String page;
        List<EmtgTopV2Response> responseList;

        public TopV2RepeatViewCache(String page, List<EmtgTopV2Response> list) {
            this.page = page;
            this.responseList = list;
        }
    }
}
