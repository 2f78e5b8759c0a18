/*
 * Holds one photo entry decoded by Moshi from JSON, with each field bound to its @Json key and
 * exposed through Lombok getters that drop the m prefix. Its images key decodes to a list of the
 * nested Images type, each pairing an image value with a title.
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
public class EmtgPhotoResponse extends EmtgBaseResponse {
    @Json(name = "id")
    private String mIndex;

    @Json(name = "category_name")
    private String mCategoryName;

    @Json(name = "title")
    private String mTitle;

    @Json(name = "sub_title")
    private String mSubTitle;

    @Json(name = "body")
    private String mBody;

    @Json(name = "start_time")
    private String mStartTime;

    @Json(name = "thumbnail")
    private String mThumbnail;

    @Json(name = "detail_url")
    private String mDetailUrl;

    /**
     * Each array element becomes an Images object, and the field stays null when the key is
     * absent.
     */
    @Json(name = "images")
    private List<Images> mImages;

    /**
     * Held as a String, so any check of this flag must interpret the text itself.
     */
    @Json(name = "logged_in")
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
