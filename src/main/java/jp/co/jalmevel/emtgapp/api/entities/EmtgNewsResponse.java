package jp.co.jalmevel.emtgapp.api.entities;

import M4.j_2;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
@Getter
@Accessors(prefix = "m")
public class EmtgNewsResponse extends EmtgBaseResponse {
    @j_2(name = "id")
    private String mIndex;

    @j_2(name = "category_name")
    private String mCategoryName;

    @j_2(name = "title")
    private String mTitle;

    @j_2(name = "body")
    private String mBody;

    @j_2(name = "start_time")
    private String mStartTime;

    @j_2(name = "end_time")
    private String mEndTime;

    @j_2(name = "event_start_time")
    private String mEventStartTime;

    @j_2(name = "event_end_time")
    private String mEventEndTime;

    @j_2(name = "thumbnail")
    private String mThumbnail;

    @j_2(name = "detail_url")
    private String mDetailUrl;

    @j_2(name = "place")
    private String mPlace;

    /**
     * Every field starts null, so callers must handle an absent value for each one.
     */
    public EmtgNewsResponse() {
        mIndex = null;
        mCategoryName = null;
        mTitle = null;
        mBody = null;
        mStartTime = null;
        mEndTime = null;
        mEventStartTime = null;
        mEventEndTime = null;
        mThumbnail = null;
        mDetailUrl = null;
        mPlace = null;
    }
}
