package jp.co.jalmevel.emtgapp.api.entities;

import M4.j_2;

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
    @j_2(name = "id")
    private String mIndex;

    @j_2(name = "contents_type_id")
    private String mContentTypeId;

    /**
     * This is a primitive, so the no-arg constructor leaves it 0, which looks the same as a real
     * 0.
     */
    @j_2(name = "icon_kind_id")
    private int mIconKindId;

    @j_2(name = "logged_in")
    private String mLoggedIn;

    @j_2(name = "category_name")
    private String mCategoryName;

    @j_2(name = "title")
    private String mTitle;

    @j_2(name = "sub_title")
    private String mSubTitle;

    @j_2(name = "body")
    private String mBody;

    @j_2(name = "place")
    private String mPlace;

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

    @j_2(name = "player_url")
    private String mPlayerUrl;

    @j_2(name = "detail_url")
    private String mDetailUrl;

    @j_2(name = "next_live_exists")
    private String mNextLiveExists;

    @j_2(name = "images")
    private List<Images> mImages;

    @j_2(name = "is_members_only")
    private String mMemberOnly;

    /**
     * These are primitive doubles. The constructor's float literals 0.0f widen exactly to 0.0.
     */
    @j_2(name = "width")
    private double mWidth;

    @j_2(name = "height")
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
        mWidth = 0.0f;
        mHeight = 0.0f;
    }

    /**
     * Same shape as EmtgPhotoResponse.Images, but a separate type.
     */
    @AllArgsConstructor
    @ToString
    @Getter
    @Accessors(prefix = "m")
    public static class Images {

        @j_2(name = "image")
        private String mImage;

        @j_2(name = "title")
        private String mTitle;

        public Images() {
            mImage = null;
            mTitle = null;
        }
    }
}
