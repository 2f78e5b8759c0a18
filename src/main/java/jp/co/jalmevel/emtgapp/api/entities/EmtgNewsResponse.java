/*
 * Holds one news entry decoded from JSON by Moshi, each field bound to the key named in its @Json
 * annotation and read through Lombok getters whose names drop the m prefix, so mIndex is read with
 * getIndex(). Every value, times included, stays a String, so any parsing or formatting happens
 * wherever the getters are used.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
@Getter
@Accessors(prefix = "m")
public class EmtgNewsResponse extends EmtgBaseResponse {
    @Json(name = "id")
    private String mIndex;

    @Json(name = "category_name")
    private String mCategoryName;

    @Json(name = "title")
    private String mTitle;

    @Json(name = "body")
    private String mBody;

    @Json(name = "start_time")
    private String mStartTime;

    @Json(name = "end_time")
    private String mEndTime;

    @Json(name = "event_start_time")
    private String mEventStartTime;

    @Json(name = "event_end_time")
    private String mEventEndTime;

    @Json(name = "thumbnail")
    private String mThumbnail;

    @Json(name = "detail_url")
    private String mDetailUrl;

    @Json(name = "place")
    private String mPlace;

    /**
     * Every field starts as null, so a key absent from the decoded JSON reads as null through its
     * getter.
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
