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
public class EmtgPhotoResponse extends EmtgBaseResponse {
    @j_2(name = "id")
    private String mIndex;

    @j_2(name = "category_name")
    private String mCategoryName;

    @j_2(name = "title")
    private String mTitle;

    @j_2(name = "sub_title")
    private String mSubTitle;

    @j_2(name = "body")
    private String mBody;

    @j_2(name = "start_time")
    private String mStartTime;

    @j_2(name = "thumbnail")
    private String mThumbnail;

    @j_2(name = "detail_url")
    private String mDetailUrl;

    /**
     * The no-arg constructor leaves this null, so callers iterating images need a null check.
     */
    @j_2(name = "images")
    private List<Images> mImages;

    @j_2(name = "logged_in")
    private String mLoggedIn;

    public EmtgPhotoResponse() {
        mIndex = null;
        mCategoryName = null;
        mTitle = null;
        mSubTitle = null;
        mBody = null;
        mStartTime = null;
        mThumbnail = null;
        mDetailUrl = null;
        mImages = null;
        mLoggedIn = null;
    }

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
