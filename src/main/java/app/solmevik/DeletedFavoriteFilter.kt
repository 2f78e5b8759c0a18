package app.solmevik

import jp.quatedor.emtgecmodule.model.FavoriteCacheModel
import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel

import kotlin.jvm.internal.Lambda

/** Tells whether the cached entry of a favorite product is marked as deleted. */
object DeletedFavoriteFilter : Lambda<Boolean>(1), (Any?) -> Boolean {
    /**
     * An item absent from FavoriteCacheModel counts as not deleted, so it yields false.
     */
    override fun invoke(p1: Any?): Boolean {
        return FavoriteCacheModel.getItem((p1 as FavoriteListViewModel.FavoriteData).productId)?.isDeleted ?: false
    }
}
