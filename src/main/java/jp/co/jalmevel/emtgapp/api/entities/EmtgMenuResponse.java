/*
 * Represents one menu entry from the menu index, decoded by Moshi from keys such as new_flg and
 * home_order onto m-prefixed fields. Lombok exposes these without the prefix, for example as
 * getNewFlag and getHomeOrder.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.experimental.Accessors;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@Accessors(prefix = "m")
public class EmtgMenuResponse extends EmtgBaseResponse {
    @Json(name = "name")
    private String mName;
    @Json(name = "thumbnail")
    private String mThumbnail;
    @Json(name = "new_flg")
    private String mNewFlag;
    @Json(name = "is_members_only")
    private String mIsMembersOnly;
    @Json(name = "home_flg")
    private String mHomeFlag;
    /**
     * Home and menu positions arrive as strings, so a plain string comparison puts "10" before
     * "9"; ordering entries by number needs parsing first.
     */
    @Json(name = "home_order")
    private String mHomeOrder;
    @Json(name = "menu_flg")
    private String mMenuFlag;
    @Json(name = "menu_order")
    private String mMenuOrder;
    @Json(name = "thumbnail_flg")
    private String mThumbnailFlag;
    @Json(name = "url")
    private String mUrl;

    public EmtgMenuResponse() {
        super();
    }

    public EmtgMenuResponse(final String pName, final String pThumbnail, final String pNewFlag, final String pIsMembersOnly, final String pHomeFlag, final String pHomeOrder, final String pMenuFlag, final String pMenuOrder, final String pThumbnailFlag, final String pUrl) {
        super();
        this.mName = pName;
        this.mThumbnail = pThumbnail;
        this.mNewFlag = pNewFlag;
        this.mIsMembersOnly = pIsMembersOnly;
        this.mHomeFlag = pHomeFlag;
        this.mHomeOrder = pHomeOrder;
        this.mMenuFlag = pMenuFlag;
        this.mMenuOrder = pMenuOrder;
        this.mThumbnailFlag = pThumbnailFlag;
        this.mUrl = pUrl;
    }
}
