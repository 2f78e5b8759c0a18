/*
 * Holds one top-list entry decoded by Moshi, binding each field to its @Json key and exposing
 * Lombok getters without the m prefix. Most values are Strings, but icon_kind_id is an int and
 * width and height are doubles, so those three read as zero rather than null when their keys are
 * absent. The images key decodes into this file's own nested Images type, which is separate from
 * the one in EmtgPhotoResponse.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
@Getter
@Accessors(prefix = "m")
public class EmtgTopResponse extends EmtgBaseResponse {
    @Json(name = "id")
    private String mIndex;

    @Json(name = "contents_type_id")
    private String mContentTypeId;

    /**
     * As a primitive int, a missing key leaves 0, which cannot be told apart from a 0 that was
     * actually sent.
     */
    @Json(name = "icon_kind_id")
    private int mIconKindId;

    @Json(name = "logged_in")
    private String mLoggedIn;

    @Json(name = "category_name")
    private String mCategoryName;

    @Json(name = "title")
    private String mTitle;

    @Json(name = "sub_title")
    private String mSubTitle;

    @Json(name = "body")
    private String mBody;

    @Json(name = "place")
    private String mPlace;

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

    @Json(name = "player_url")
    private String mPlayerUrl;

    @Json(name = "detail_url")
    private String mDetailUrl;

    @Json(name = "next_live_exists")
    private String mNextLiveExists;

    @Json(name = "images")
    private List<Images> mImages;

    /**
     * The getter is getMemberOnly, named after the field rather than the JSON key.
     */
    @Json(name = "is_members_only")
    private String mMemberOnly;

    /**
     * These are doubles, unlike the Integer width and height in EmtgTopV2Response.ItemV2.
     */
    @Json(name = "width")
    private double mWidth;

    @Json(name = "height")
    private double mHeight;

    public EmtgTopResponse() {
        mIndex = null;
        mContentTypeId = null;
        mIconKindId = 0;
        mLoggedIn = null;
        mCategoryName = null;
        mTitle = null;
        mSubTitle = null;
        mBody = null;
        mPlace = null;
        mStartTime = null;
        mEndTime = null;
        mEventStartTime = null;
        mEventEndTime = null;
        mThumbnail = null;
        mPlayerUrl = null;
        mDetailUrl = null;
        mNextLiveExists = null;
        mImages = null;
        mMemberOnly = null;
        // The float literals widen to 0.0 when assigned to these double fields.
        mWidth = 0.0f;
        mHeight = 0.0f;
    }

    @AllArgsConstructor
    @ToString
    @Getter
    @Accessors(prefix = "m")
    public static class Images {

        @Json(name = "image")
        private String mImage;

        @Json(name = "title")
        private String mTitle;

        public Images() {
            mImage = null;
            mTitle = null;
        }
    }
}
