package jp.co.jalmevel.emtgapp.api.entities;

import M4.j_2;

import utils.NumberRounding;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class EmtgTopV2Response extends EmtgBaseResponse {
    @j_2(name = "area_no")
    private String areaNo;

    @j_2(name = "area_name")
    private String areaName;

    @j_2(name = "item")
    private List<ItemV2> itemList;

    public EmtgTopV2Response() {}

    /**
     * Returns true when at least one item's loggedIn passes NumberRounding.isTrue. A null list
     * returns false, and so does an empty one, since anyMatch on an empty stream is false.
     */
    public boolean isLoggedIn() {
        if (itemList == null)
            return false;

        return itemList
                .stream()
                .anyMatch(item -> NumberRounding.isTrue(item.getLoggedIn()));
    }

    @ToString
    public static class ItemV2 {
        @j_2(name = "id")
        public String id;

        @j_2(name = "contents_type_id")
        public String contentsTypeId;

        /**
         * This is a String here, while EmtgTopResponse holds icon kind as an int.
         */
        @j_2(name = "icon_kind_id")
        public String iconKindId;

        @j_2(name = "logged_in")
        public String loggedIn;

        @j_2(name = "category_name")
        public String categoryName;

        @j_2(name = "title")
        public String title;

        @Getter
        @j_2(name = "place")
        private String place;

        @j_2(name = "start_time")
        public String startTime;

        @j_2(name = "event_start_time")
        public String eventStartTime;

        @j_2(name = "event_end_time")
        public String eventEndTime;

        @j_2(name = "thumbnail")
        public String thumbnail;

        @j_2(name = "player_url")
        public String playerUrl;

        @j_2(name = "detail_url")
        public String detailUrl;

        /**
         * This is a single String, not a list as in EmtgTopResponse.
         */
        @j_2(name = "images")
        public String images;

        /**
         * These boxed Integers may be null, and unboxing a null one into an int throws
         * NullPointerException.
         */
        @j_2(name = "is_members_only")
        public Integer isMembersOnly;

        @j_2(name = "new_flg")
        public Integer newFlg;

        @j_2(name = "width")
        public Integer width;

        @j_2(name = "height")
        public Integer height;

        public ItemV2() {}

        /**
         * Arguments follow field order, with place as the seventh.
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
     * Stores the given list directly, without copying it.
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
