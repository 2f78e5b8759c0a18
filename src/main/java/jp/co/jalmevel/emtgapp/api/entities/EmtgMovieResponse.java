/*
 * Represents one row of the movie content list, decoded by Moshi from JSON keys onto m-prefixed
 * fields whose Lombok getters drop the prefix. The id key is stored as mIndex and read through
 * getIndex.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.experimental.Accessors;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@Accessors(prefix = "m")
public class EmtgMovieResponse extends EmtgBaseResponse {
    @Json(name = "id")
    private String mIndex;
    @Json(name = "category_name")
    private String mCategoryName;
    /**
     * The logged_in value is kept as the raw string from the server, so a check on it compares
     * text rather than a boolean.
     */
    @Json(name = "logged_in")
    private String mLoggedIn;
    @Json(name = "title")
    private String mTitle;
    @Json(name = "start_time")
    private String mStartTime;
    @Json(name = "thumbnail")
    private String mThumbnail;
    @Json(name = "player_url")
    private String mPlayerUrl;
    @Json(name = "detail_url")
    private String mDetailUrl;

    public EmtgMovieResponse() {
        super();
    }

    public EmtgMovieResponse(String pIndex, String pCategoryName, String pLoggedIn, String pTitle, String pStartTime, String pThumbnail, String pPlayerUrl, String pDetailUrl) {
        super();
        mIndex = pIndex;
        mCategoryName = pCategoryName;
        mLoggedIn = pLoggedIn;
        mTitle = pTitle;
        mStartTime = pStartTime;
        mThumbnail = pThumbnail;
        mPlayerUrl = pPlayerUrl;
        mDetailUrl = pDetailUrl;
    }
}
