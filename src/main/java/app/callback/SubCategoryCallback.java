package app.callback;

import app.viewmodel.NewsSubCategoryModel;

/**
 * Told the news sub-categories a fetch brought; null when the fetch failed.
 */
public interface SubCategoryCallback {
    void onUpdate(NewsSubCategoryModel feed);
}
