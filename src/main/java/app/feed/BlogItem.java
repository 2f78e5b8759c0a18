/*
 * Immutable row model for the blog list, holding an article page, a category or neither, plus the
 * item id and view type; the constructor fixes span size and height factor at 1 and aspect ratio
 * at 0.5602.
 */
package app.feed;

import app.deeplink.ScaleConfig;
import app.viewmodel.BlogCategory;
import app.viewmodel.BlogResponse;

public final class BlogItem extends ScaleConfig {
   public final int spanSize;
   public final int heightFactor;
   public final float defaultScale;
   public final float aspectRatio;
   public final BlogResponse.BlogPage blogPage;
   public final BlogCategory blogEntry;
   public final int itemId;
   public final int viewType;

   @Override
   public final int getSpanCount() {
      return this.heightFactor;
   }

   @Override
   public final float getScale() {
      return this.aspectRatio;
   }

   @Override
   public final boolean hasScale() {
      // True for every BlogItem, since 0.5602 never equals the 1.0 default, so BlogAdapter always
      // scales the row height.
      return !(this.aspectRatio == this.defaultScale);
   }

   public BlogItem(BlogResponse.BlogPage blogPage, BlogCategory blogEntry, int position, int viewType, String uid) {

      this.defaultScale = 1.0F;
      this.blogPage = blogPage;
      this.blogEntry = blogEntry;
      this.itemId = position;
      this.viewType = viewType;
      this.spanSize = 1;
      this.heightFactor = 1;
      this.aspectRatio = 0.5602F;
   }

}
