/*
 * Decodes a map of sub-categories keyed by parent category number, keeping only the entries under
 * the keys "3" and "5". Each entry is a SubCateContainer holding the parent id and its SubCate
 * list. getForLive and getForMedia both go through extractSubCategories, so a missing entry yields
 * an empty list rather than null.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
@Getter
@Accessors(prefix = "m")
public class EmtgNewsSubCategoryResponse {

    @AllArgsConstructor
    @ToString
    @Getter
    @Accessors(prefix = "m")
    public static class SubCate {
        @Json(name = "category_id")
        private String mId;

        @Json(name = "category_name")
        private String mName;

        public SubCate() {}
    }

    @AllArgsConstructor
    @ToString
    @Getter
    @Accessors(prefix = "m")
    public static class SubCateContainer {

        @Json(name = "parent_information_category_id")
        private String mParentId;

        /**
         * This can still be null when the entry exists but lacks this key, and
         * extractSubCategories then returns that null.
         */
        @Json(name = "sub_categories")
        private List<SubCate> mSubCategories;

        public SubCateContainer() {}

        /**
         * Returns the container's own list without copying it; a category that the response
         * leaves out has none.
         */
        public static List extractSubCategories(SubCateContainer container) {
            return container == null ? Collections.emptyList() : container.mSubCategories;
        }
    }

    /**
     * Filled from the JSON object's "3" key and read by getForLive.
     */
    @Json(name = "3")
    private SubCateContainer mLive;

    /**
     * Filled from the "5" key and read by getForMedia.
     */
    @Json(name = "5")
    private SubCateContainer mMedia;

    public EmtgNewsSubCategoryResponse() {
        mLive = null;
        mMedia = null;
    }

    /**
     * Empty while mLive is null, which is the state the no-arg constructor leaves.
     */
    public List<SubCate> getForLive() {
        return EmtgNewsSubCategoryResponse.SubCateContainer.extractSubCategories(mLive);
    }

    public List<SubCate> getForMedia() {
        return EmtgNewsSubCategoryResponse.SubCateContainer.extractSubCategories(mMedia);
    }
}
