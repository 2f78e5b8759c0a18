package jp.co.jalmevel.emtgapp.api.entities;

import M4.j_2;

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
        @j_2(name = "category_id")
        private String mId;

        @j_2(name = "category_name")
        private String mName;

        public SubCate() {}
    }

    @AllArgsConstructor
    @ToString
    @Getter
    @Accessors(prefix = "m")
    public static class SubCateContainer {

        @j_2(name = "parent_information_category_id")
        private String mParentId;

        @j_2(name = "sub_categories")
        private List<SubCate> mSubCategories;

        public SubCateContainer() {}

        /**
         * Returns the container's own list without copying it. The container must be non-null, or
         * this throws NullPointerException.
         */
        public static List extractSubCategories(SubCateContainer container) {
            return container.mSubCategories;
        }
    }

    @j_2(name = "3")
    private SubCateContainer mLive;

    @j_2(name = "5")
    private SubCateContainer mMedia;

    public EmtgNewsSubCategoryResponse() {
        mLive = null;
        mMedia = null;
    }

    /**
     * Throws NullPointerException while mLive is null, which is the state the no-arg constructor
     * leaves.
     */
    public List<SubCate> getForLive() {
        return EmtgNewsSubCategoryResponse.SubCateContainer.extractSubCategories(mLive);
    }

    /**
     * Same rule applies to mMedia.
     */
    public List<SubCate> getForMedia() {
        return EmtgNewsSubCategoryResponse.SubCateContainer.extractSubCategories(mMedia);
    }
}
