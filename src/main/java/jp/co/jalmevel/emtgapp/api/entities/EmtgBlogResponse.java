/*
 * Represents one row of the blog and WP blog content lists, decoded by Moshi from JSON keys onto
 * m-prefixed fields whose Lombok getters drop the prefix.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.experimental.Accessors;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@Accessors(prefix = "m")
public class EmtgBlogResponse extends EmtgBaseResponse {
    /**
     * The JSON key id is stored as mIndex, so callers read it through getIndex, and it stays the
     * string the server sent.
     */
    @Json(name = "id")
    private String mIndex;
    @Json(name = "title")
    private String mTitle;
    @Json(name = "start_time")
    private String mStartTime;
    @Json(name = "thumbnail")
    private String mThumbnail;
    @Json(name = "detail_url")
    private String mDetailUrl;
    @Json(name = "nickname")
    private String mNickname;

    public EmtgBlogResponse() {
        super();
    }

    public EmtgBlogResponse(String pIndex, String pTitle, String pStartTime, String pThumbnail, String pDetailUrl, String pNickname) {
        super();
        mIndex = pIndex;
        mTitle = pTitle;
        mStartTime = pStartTime;
        mThumbnail = pThumbnail;
        mDetailUrl = pDetailUrl;
        mNickname = pNickname;
    }
}
