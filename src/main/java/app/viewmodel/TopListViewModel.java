/*
 * Converts one top-page response into a TopInfo with public fields. toTopInfo copies each scalar
 * field, passing strings and flags through NumberRounding helpers, and rebuilds the image list.
 * Images whose URLs lack a host get the scheme and host of the thumbnail URL in front, and images
 * that have a host are reused unchanged. The image list is filled only when the thumbnail parses
 * to a URI with both a scheme and a host; otherwise it is empty.
 */
package app.viewmodel;

import model.ViewModelBase;

import android.net.Uri;
import android.text.TextUtils;

import app.util.NumberRounding;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;

/***********************************************************************************************************************
 * TOPページに表示する情報を保持するクラス
 **********************************************************************************************************************/
public final class TopListViewModel {
    /***********************************************************************************************************************
     * TOPページに掲載される記事毎の情報
     **********************************************************************************************************************/
    public static final class TopInfo extends ViewModelBase {
        public String index;
        public String contentTypeId;
        public int iconKindId;
        public boolean loggedIn;
        public String categoryName;
        public String title;
        public String subTitle;
        public String body;
        public String place;
        public String startTime;
        public String endTime;
        public String eventStartTime;
        public String eventEndTime;
        public String playerUrl;
        public String detailUrl;
        public boolean nextLiveExists;
        /**
         * Never null after toTopInfo, but empty when the thumbnail gave no base URL.
         */
        public ArrayList<EmtgTopResponse.Images> images;
        public boolean memberOnly;
        /**
         * width and height are copied straight from the response, with no conversion.
         */
        public double width;
        public double height;

        public TopInfo() {
            super(2);
        }

        @Override
        public final String toString() {
            return "EmtgTopListViewModel.TopInfo(mIndex="
                    + this.index
                    + ", mContentTypeId="
                    + this.contentTypeId
                    + ", mIconKindId="
                    + this.iconKindId
                    + ", mLoggedIn="
                    + this.loggedIn
                    + ", mCategoryName="
                    + this.categoryName
                    + ", mTitle="
                    + this.title
                    + ", mSubTitle="
                    + this.subTitle
                    + ", mBody="
                    + this.body
                    + ", mPlace="
                    + this.place
                    + ", mStartTime="
                    + this.startTime
                    + ", mEndTime="
                    + this.endTime
                    + ", mEventStartTime="
                    + this.eventStartTime
                    + ", mEventEndTime="
                    + this.eventEndTime
                    + ", mPlayerUrl="
                    + this.playerUrl
                    + ", mDetailUrl="
                    + this.detailUrl
                    + ", mNextLiveExists="
                    + this.nextLiveExists
                    + ", mImages="
                    + this.images
                    + ", mMemberOnly="
                    + this.memberOnly
                    + ", mWidth="
                    + this.width
                    + ", mHeight="
                    + this.height
                    + ")";
        }

        /**
         * toTopInfo calls this with 2, the same value the no-argument constructor passes to the
         * base.
         */
        public TopInfo(int type) {
            super(type);
        }
  }

    /**
     * copy must not be null, since getThumbnail is called on it first; it is only read, never
     * changed.
     */
    public static TopInfo toTopInfo(EmtgTopResponse copy) {
        String thumbnail = copy.getThumbnail();
        // Starts empty, so a null thumbnail, or one without a scheme or host, leaves images empty
        // even when the response has images.
        ArrayList<EmtgTopResponse.Images> overrideImages = new ArrayList<>();
        if (thumbnail != null) {
            Uri uri = Uri.parse(thumbnail);
            String scheme = uri.getScheme();
            // Both parts are needed to build base; a bare path such as /x.jpg has neither, so it
            // skips the rewrite.
            if (!TextUtils.isEmpty(uri.getHost()) && !TextUtils.isEmpty(scheme)) {
                List<EmtgTopResponse.Images> imagesList = copy.getImages();
                String base = scheme + "://" + uri.getHost();
                overrideImages = new ArrayList<>();
                // A null image list in the response gives an empty list here, not null.
                if (imagesList != null) {
                    // ホストのない画像はサムネイルのホストを前に付ける
                    for (EmtgTopResponse.Images imageInfo : imagesList) {

                        Uri imageUri = Uri.parse(imageInfo.getImage());
                        if (TextUtils.isEmpty(imageUri.getHost())) {
                            String image = base + imageInfo.getImage();
                            String title = imageInfo.getTitle();
                            // A new Images holds the rewritten URL and the original title, and the
                            // response's own object is left unchanged.
                            overrideImages.add(new EmtgTopResponse.Images(image, title));
                        } else {
                            // Images that already have a host are added as the same object from
                            // the response.
                            overrideImages.add(imageInfo);
                        }

                    }
                }
            }
        }
        String index = NumberRounding.asString(copy.getIndex());
        String contentTypeId = NumberRounding.asString(copy.getContentTypeId());
        // iconKindId, width and height are read directly, without the NumberRounding conversion
        // used for the strings.
        int iconKindId = copy.getIconKindId();
        boolean check = NumberRounding.asBoolean(copy.getLoggedIn());
        String categoryName = NumberRounding.asString(copy.getCategoryName());
        String title = NumberRounding.asString(copy.getTitle());
        String subTitle = NumberRounding.asString(copy.getSubTitle());
        String body = NumberRounding.asString(copy.getBody());
        String place = NumberRounding.asString(copy.getPlace());
        String startTime = NumberRounding.asString(copy.getStartTime());
        String endTime = NumberRounding.asString(copy.getEndTime());
        String eventStartTime = NumberRounding.asString(copy.getEventStartTime());
        String eventEndTime = NumberRounding.asString(copy.getEventEndTime());
        String playerUrl = NumberRounding.asString(copy.getPlayerUrl());
        String detailUrl = NumberRounding.asString(copy.getDetailUrl());
        boolean nextLiveExists = NumberRounding.asBoolean(copy.getNextLiveExists());
        boolean memberOnly = NumberRounding.asBoolean(copy.getMemberOnly());
        double width = copy.getWidth();
        double height = copy.getHeight();
        TopInfo topInfo = new TopInfo(2);
        topInfo.index = index;
        topInfo.contentTypeId = contentTypeId;
        topInfo.iconKindId = iconKindId;
        topInfo.loggedIn = check;
        topInfo.categoryName = categoryName;
        topInfo.title = title;
        topInfo.subTitle = subTitle;
        topInfo.body = body;
        topInfo.place = place;
        topInfo.startTime = startTime;
        topInfo.endTime = endTime;
        topInfo.eventStartTime = eventStartTime;
        topInfo.eventEndTime = eventEndTime;
        topInfo.playerUrl = playerUrl;
        topInfo.detailUrl = detailUrl;
        topInfo.nextLiveExists = nextLiveExists;
        topInfo.images = overrideImages;
        topInfo.memberOnly = memberOnly;
        topInfo.width = width;
        topInfo.height = height;
        // thumbnail keeps its original string through asString; only the image URLs borrow its
        // scheme and host.
        topInfo.thumbnail = NumberRounding.asString(copy.getThumbnail());
        return topInfo;
    }
}
