/*
 * Holds the top page as numbered areas, each with a list of items. toTopV2Info turns one area
 * response into a TopV2Info and converts each non-null item. Strings and the logged-in flag go
 * through NumberRounding helpers, the members-only and new flags become true only for a value of
 * exactly 1, and a missing width or height becomes 0. getTopInfo picks an area from topInfoList by
 * its 1-based position, or builds a blank area when the number is past the end.
 */
package app.viewmodel;

import app.util.NumberRounding;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.api.entities.EmtgTopV2Response;

public final class TopV2ListViewModel {
    /***********************************************************************************************************************
     * TOPページのエリア毎の情報
     **********************************************************************************************************************/
  public static final class TopV2Info {
    /**
     * Stays a string; getTopInfo indexes by position in topInfoList, not by this value.
     */
    public String areaNo;
    public String areaName;
    public ArrayList<TopV2Item> itemList;
    public TopV2Info(){
    }
    public static final class TopV2Item {
      public String id;
      public String contentTypeId;
      public String iconKindId;
      public boolean loggedIn;
      public String categoryName;
      public String title;
      public String place;
      public String startTime;
      public String eventStartTime;
      public String eventEndTime;
      public String thumbnail;
      public String playerUrl;
      public String detailUrl;
      public String image;
      public boolean membersOnly;
      /**
       * True only when the response's new flag is exactly 1.
       */
      public boolean isNew;
      /**
       * width and height are 0 when the response has no value.
       */
      public int width;
      public int height;
      public TopV2Item(){

      }
      @Override
      public final String toString() {
        String log = "EmtgTopV2ListViewModel.TopInfo.Item(";
        log = log + "id=" + id;
        log = log + ", contentTypeId=" + contentTypeId;
        log = log + ", iconKindId=" + iconKindId;
        log = log + ", isLoggedIn=" + loggedIn;
        log = log + ", categoryName=" + categoryName;
        log = log + ", title=" + title;
        log = log + ", place=" + place;
        log = log + ", startTime=" + startTime;
        log = log + ", eventStartTime=" + eventStartTime;
        log = log + ", eventEndTime=" + eventEndTime;
        log = log + ", thumbnail=" + thumbnail;
        log = log + ", playerUrl=" + playerUrl;
        log = log + ", detailUrl=" + detailUrl;
        log = log + ", image=" + image;
        log = log + ", isMembersOnly=" + membersOnly;
        log = log + ", isNew=" + isNew;
        log = log + ", width=" + width;
        log = log + ", height=" + height + ")";
        return log;
      }

      /**
       * The int argument is unused; this constructor and the no-argument one both leave every
       * field at its default.
       */
      public TopV2Item(int ignored) {
      }
    }

    @Override
    public final String toString() {
      return "EmtgTopV2ListViewModel.TopInfo(areaNo=" + areaNo + ", areaName=" + areaName + ", itemList=" + itemList + ")";
    }

    public TopV2Info(int ignored) {
    }
  }

    /**
     * Assigned from outside; getTopInfo reads it without a null check, so it must be set before
     * that call.
     */
    public ArrayList<TopV2Info> topInfoList;

    @Override
    public final String toString() {
        return "EmtgTopV2ListViewModel(topInfoList=" + this.topInfoList + ")";
    }


    // areaNo は 1 始まり。範囲外なら空のエリアを返す
    public final TopV2Info getTopInfo(int areaNo) {
        // Example: with 3 areas, areaNo 3 reads index 2, while areaNo 4 takes the else branch.
        if (areaNo <= topInfoList.size()) {
            return topInfoList.get(areaNo - 1);
        } else {
            // The blank area is built fresh on each call and is not stored in topInfoList, so
            // changes to it are lost; its itemList is empty, not null.
            return toTopV2Info(new EmtgTopV2Response("", "", new ArrayList()));
        }
    }

    /**
     * The result gets its own itemList, which is never null, even when the response's item list is
     * null.
     */
    public static TopV2Info toTopV2Info(EmtgTopV2Response copy) {
        ArrayList<TopV2Info.TopV2Item> itemList = new ArrayList<TopV2Info.TopV2Item>();
        if (copy.getItemList() != null) {
            // itemListはnullの場合がある。nullのアイテムは除外
            for (EmtgTopV2Response.ItemV2 itemV2 : copy.getItemList()) {
                if (itemV2 == null) {
                    continue;
                }

                String id = NumberRounding.asString(itemV2.getId());
                String contentTypeId = NumberRounding.asString(itemV2.getContentsTypeId());
                String iconKindId = NumberRounding.asString(itemV2.getIconKindId());
                boolean isLoggedIn = NumberRounding.asBoolean(itemV2.getLoggedIn());
                String categoryName = NumberRounding.asString(itemV2.getCategoryName());
                String title = NumberRounding.asString(itemV2.getTitle());
                String place = NumberRounding.asString(itemV2.getPlace());
                String startTime = NumberRounding.asString(itemV2.getStartTime());
                String eventStartTime = NumberRounding.asString(itemV2.getEventStartTime());
                String eventEndTime = NumberRounding.asString(itemV2.getEventEndTime());
                String thumbnail = NumberRounding.asString(itemV2.getThumbnail());
                String playerUrl = NumberRounding.asString(itemV2.getPlayerUrl());
                String detailUrl = NumberRounding.asString(itemV2.getDetailUrl());
                String image = NumberRounding.asString(itemV2.getImages());
                // Null, 0 or any value other than 1 gives false; the null check comes first
                // because unboxing a null for the == 1 test would throw NullPointerException.
                boolean isMembersOnly = itemV2.getIsMembersOnly() != null && itemV2.getIsMembersOnly() == 1;
                boolean isNew = itemV2.getNewFlg() != null && itemV2.getNewFlg() == 1;
                // A missing size becomes 0 instead of throwing on unboxing.
                int width = itemV2.getWidth() != null ? itemV2.getWidth() : 0;
                int height = itemV2.getHeight() != null ? itemV2.getHeight() : 0;

                TopV2Info.TopV2Item topInfo = new TopV2Info.TopV2Item(0);
                topInfo.id = id;
                topInfo.contentTypeId = contentTypeId;
                topInfo.iconKindId = iconKindId;
                topInfo.loggedIn = isLoggedIn;
                topInfo.categoryName = categoryName;
                topInfo.title = title;
                topInfo.place = place;
                topInfo.startTime = startTime;
                topInfo.eventStartTime = eventStartTime;
                topInfo.eventEndTime = eventEndTime;
                topInfo.thumbnail = thumbnail;
                topInfo.playerUrl = playerUrl;
                topInfo.detailUrl = detailUrl;
                topInfo.image = image;
                topInfo.membersOnly = isMembersOnly;
                topInfo.isNew = isNew;
                topInfo.width = width;
                topInfo.height = height;

                // Items keep the response order; nothing here sorts them.
                itemList.add(topInfo);
            }
        }

        String areaNo = NumberRounding.asString(copy.getAreaNo());
        String areaName = NumberRounding.asString(copy.getAreaName());

        TopV2Info topInfo = new TopV2Info(0);
        topInfo.areaNo = areaNo;
        topInfo.areaName = areaName;
        topInfo.itemList = itemList;

        return topInfo;
    }
}
