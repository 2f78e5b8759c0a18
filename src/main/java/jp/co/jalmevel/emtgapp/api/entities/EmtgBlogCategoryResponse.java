/*
 * Represents one blog category row, with Moshi mapping uid, nickname, title and image_url onto
 * m-prefixed fields. Because nickname lands in mName, its getter is getName rather than
 * getNickname.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.experimental.Accessors;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@Accessors(prefix = "m")
public class EmtgBlogCategoryResponse extends EmtgBaseResponse {
    @Json(name = "uid")
    private String mUid;
    @Json(name = "nickname")
    private String mName;
    @Json(name = "title")
    private String mTitle;
    @Json(name = "image_url")
    private String mImageUrl;

    public EmtgBlogCategoryResponse() {
        super();
    }

    public EmtgBlogCategoryResponse(String pUid, String pName, String pTitle, String pImageUrl) {
        super();
        mUid = pUid;
        mName = pName;
        mTitle = pTitle;
        mImageUrl = pImageUrl;
    }
}
