/*
 * Turns a list of news responses into a NewsListViewModel whose newsInfoArray holds one NewsInfo
 * for each non-null response, in input order. The fromNewsResponses factory fills it, passing each
 * field through NumberRounding.asString and setting thumbnail separately; the plain constructor
 * leaves the list null.
 */
package app.viewmodel;

import model.ViewModelBase;

import app.util.NumberRounding;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;

/***********************************************************************************************************************
 * EmtgNewsResponse から作るニュースの情報を保持するクラス
 **********************************************************************************************************************/
public final class NewsListViewModel {
    /**
     * Null after the plain constructor; fromNewsResponses always sets it to a list, which may be
     * empty.
     */
    public ArrayList<NewsInfo> newsInfoArray;

    public NewsListViewModel() {
    }

    /**
     * Null or empty input returns a view model with an empty list, not null, so callers can
     * iterate without a check.
     */
    public static NewsListViewModel fromNewsResponses(final List<EmtgNewsResponse> emtgNewsList) {
        NewsListViewModel vm = new NewsListViewModel();
        vm.newsInfoArray = new ArrayList<>();
        if (emtgNewsList == null || emtgNewsList.isEmpty()) {
            return vm;
        }
        for (EmtgNewsResponse li : emtgNewsList) {
            // Null responses are dropped, so the result can be shorter than the input and its
            // indexes may not line up with it.
            if (li == null) continue;
            // The ten arguments are positional and all Strings, so swapping two of them, say title
            // and body, still compiles; keep the order in step with the NewsInfo constructor.
            NewsInfo info =
                    new NewsInfo(
                            NumberRounding.asString(li.getIndex()),
                            NumberRounding.asString(li.getCategoryName()),
                            NumberRounding.asString(li.getTitle()),
                            NumberRounding.asString(li.getBody()),
                            NumberRounding.asString(li.getStartTime()),
                            NumberRounding.asString(li.getEndTime()),
                            NumberRounding.asString(li.getEventStartTime()),
                            NumberRounding.asString(li.getEventEndTime()),
                            NumberRounding.asString(li.getPlace()),
                            NumberRounding.asString(li.getDetailUrl()));
            // thumbnail is not a NewsInfo constructor parameter, so it is set afterwards.
            info.thumbnail = NumberRounding.asString(li.getThumbnail());
            vm.newsInfoArray.add(info);
        }
        return vm;
    }

    @Override
    public final String toString() {
        return "EmtgNewsListViewModel(mNewsInfoArray=" + this.newsInfoArray + ")";
    }

    /**
     * One news item with every field held as a string; toString prints all ten fields but not
     * thumbnail.
     */
    public static final class NewsInfo extends ViewModelBase {
        public String index;
        public String categoryName;
        public String title;
        public String body;
        public String startTime;
        public String endTime;
        public String eventStartTime;
        public String eventEndTime;
        public String place;
        public String detailUrl;

        /**
         * Leaves all ten fields null.
         */
        public NewsInfo() {
            super(2);
        }

        public NewsInfo(
                final String index,
                final String categoryName,
                final String title,
                final String body,
                final String startTime,
                final String endTime,
                final String eventStartTime,
                final String eventEndTime,
                final String place,
                final String detailUrl) {
            super(2);
            this.index = index;
            this.categoryName = categoryName;
            this.title = title;
            this.body = body;
            this.startTime = startTime;
            this.endTime = endTime;
            this.eventStartTime = eventStartTime;
            this.eventEndTime = eventEndTime;
            this.place = place;
            this.detailUrl = detailUrl;
        }

        @Override
        public final String toString() {
            return "EmtgNewsListViewModel.NewsInfo(mIndex=" +
                this.index +
                ", mCategoryName=" +
                this.categoryName +
                ", mTitle=" +
                this.title +
                ", mBody=" +
                this.body +
                ", mStartTime=" +
                this.startTime +
                ", mEndTime=" +
                this.endTime +
                ", mEventStartTime=" +
                this.eventStartTime +
                ", mEventEndTime=" +
                this.eventEndTime +
                ", mPlace=" +
                this.place +
                ", mDetailUrl=" +
                this.detailUrl +
                ")";
        }
    }
}
