/*
 * Holds one area of the top list: an area number, an area name and a list of ItemV2 entries
 * decoded by Moshi. isLoggedIn scans those entries and reports whether any of them has a logged_in
 * value that NumberRounding.isTrue accepts. ItemV2 keeps its fields public with hand-written
 * getters, except place, which is private and gets its getter from Lombok.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import app.util.NumberRounding;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class EmtgTopV2Response extends EmtgBaseResponse {
    @Json(name = "area_no")
    private String areaNo;

    @Json(name = "area_name")
    private String areaName;

    @Json(name = "item")
    private List<ItemV2> itemList;

    public EmtgTopV2Response() {}

    /**
     * Returns false when itemList is null or empty, because anyMatch over an empty stream is
     * false. Otherwise it stops at the first item whose flag passes, so items where one fails and
     * one passes give true.
     */
    public boolean isLoggedIn() {
        // A missing "item" key leaves the list null, and streaming a null list would throw a
        // NullPointerException.
        if (itemList == null)
            return false;

        // Each item's logged_in String is passed to NumberRounding.isTrue unchanged, so that call
        // receives null for any item lacking the key.
        return itemList
                .stream()
                .anyMatch(item -> NumberRounding.isTrue(item.getLoggedIn()));
    }

    /**
     * Unlike the outer class, ItemV2 has no Lombok getters apart from place. Its public fields can
     * be read or written directly as well as through the getters below.
     */
    @ToString
    public static class ItemV2 {
        @Json(name = "id")
        public String id;

        @Json(name = "contents_type_id")
        public String contentsTypeId;

        @Json(name = "icon_kind_id")
        public String iconKindId;

        @Json(name = "logged_in")
        public String loggedIn;

        @Json(name = "category_name")
        public String categoryName;

        @Json(name = "title")
        public String title;

        @Getter
        @Json(name = "place")
        private String place;

        @Json(name = "start_time")
        public String startTime;

        @Json(name = "event_start_time")
        public String eventStartTime;

        @Json(name = "event_end_time")
        public String eventEndTime;

        @Json(name = "thumbnail")
        public String thumbnail;

        @Json(name = "player_url")
        public String playerUrl;

        @Json(name = "detail_url")
        public String detailUrl;

        /**
         * Decoded as a single String, not as a list of objects as in EmtgTopResponse.
         */
        @Json(name = "images")
        public String images;

        /**
         * These boxed Integers stay null when their keys are absent, so unboxing them without a
         * check would throw.
         */
        @Json(name = "is_members_only")
        public Integer isMembersOnly;

        @Json(name = "new_flg")
        public Integer newFlg;

        @Json(name = "width")
        public Integer width;

        @Json(name = "height")
        public Integer height;

        public ItemV2() {}

        /**
         * Takes the eighteen values in field order, place included. It is the only public member
         * that sets place, because place has no setter.
         */
        public ItemV2(String id, String contentsTypeId, String iconKindId, String loggedIn, String categoryName, String title, String place, String startTime, String eventStartTime, String eventEndTime, String thumbnail, String playerUrl, String detailUrl, String images, Integer isMembersOnly, Integer newFlg, Integer width, Integer height) {
            this.id = id;
            this.contentsTypeId = contentsTypeId;
            this.iconKindId = iconKindId;
            this.loggedIn = loggedIn;
            this.categoryName = categoryName;
            this.title = title;
            this.place = place;
            this.startTime = startTime;
            this.eventStartTime = eventStartTime;
            this.eventEndTime = eventEndTime;
            this.thumbnail = thumbnail;
            this.playerUrl = playerUrl;
            this.detailUrl = detailUrl;
            this.images = images;
            this.isMembersOnly = isMembersOnly;
            this.newFlg = newFlg;
            this.width = width;
            this.height = height;
        }

        public String getId() {
            return id;
        }

        public String getContentsTypeId() {
            return contentsTypeId;
        }

        public String getIconKindId() {
            return iconKindId;
        }

        public String getLoggedIn() {
            return loggedIn;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEventStartTime() {
            return eventStartTime;
        }

        public String getEventEndTime() {
            return eventEndTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPlayerUrl() {
            return playerUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getImages() {
            return images;
        }

        public Integer getIsMembersOnly() {
            return isMembersOnly;
        }

        public Integer getNewFlg() {
            return newFlg;
        }

        public Integer getWidth() {
            return width;
        }

        public Integer getHeight() {
            return height;
        }
    }

    /**
     * Stores the given list itself, so later changes to that list show through getItemList and
     * isLoggedIn.
     */
    public EmtgTopV2Response(String areaNo, String areaName, List<ItemV2> itemList) {
        this.areaNo = areaNo;
        this.areaName = areaName;
        this.itemList = itemList;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<ItemV2> getItemList() {
        return itemList;
    }
}
