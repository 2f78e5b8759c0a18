/*
 * Represents one item of the FC-top content list, decoded by Moshi from JSON keys onto m-prefixed
 * fields. Lombok exposes these fields with the prefix dropped, as in getEventStartTime. Every
 * scalar, including ids, the login flag and the times, is kept as the string the server sends. The
 * images key decodes into a list of the nested Images pairs.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

import lombok.experimental.Accessors;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@Accessors(prefix = "m")
public class EmtgFCTopResponse extends EmtgBaseResponse {
    @Json(name = "id")
    private String mIndex;
    @Json(name = "contents_type_id")
    private String mContentTypeId;
    @Json(name = "icon_kind_id")
    private String mIconKindId;
    @Json(name = "logged_in")
    private String mLoggedIn;
    @Json(name = "category_name")
    private String mCategoryName;
    @Json(name = "title")
    private String mTitle;
    @Json(name = "place")
    private String mPlace;
    @Json(name = "start_time")
    private String mStartTime;
    @Json(name = "event_start_time")
    private String mEventStartTime;
    @Json(name = "event_end_time")
    private String mEventEndTime;
    @Json(name = "thumbnail")
    private String mThumbnail;
    @Json(name = "player_url")
    private String mPlayerUrl;
    @Json(name = "detail_url")
    private String mDetailUrl;
    /**
     * Holds the decoded images array, one Images object per element. The field stays null when the
     * JSON has no images key, so readers check for null before iterating.
     */
    @Json(name = "images")
    private List<Images> mImages;

    public EmtgFCTopResponse() {
        super();
    }

    public EmtgFCTopResponse(String pIndex,
                             String pContentTypeId,
                             String pIconKindId,
                             String pLoggedIn,
                             String pCategoryName,
                             String pTitle,
                             String pPlace,
                             String pStartTime,
                             String pEventStartTime,
                             String pEventEndTime,
                             String pThumbnail,
                             String pPlayerUrl,
                             String pDetailUrl,
                             List<Images> pImages) {
        super();
        mIndex = pIndex;
        mContentTypeId = pContentTypeId;
        mIconKindId = pIconKindId;
        mLoggedIn = pLoggedIn;
        mCategoryName = pCategoryName;
        mTitle = pTitle;
        mPlace = pPlace;
        mStartTime = pStartTime;
        mEventStartTime = pEventStartTime;
        mEventEndTime = pEventEndTime;
        mThumbnail = pThumbnail;
        mPlayerUrl = pPlayerUrl;
        mDetailUrl = pDetailUrl;
        mImages = pImages;
    }

    @ToString
    public static class Images {
        @Getter
        @Json(name = "image")
        private String mImage;
        @Getter
        @Json(name = "title")
        private String mTitle;

        public Images() {
        }

        public Images(String pImage, String pTitle) {
            mImage = pImage;
            mTitle = pTitle;
        }
    }
}
