package jp.quatedor.emtgecmodule.model

import android.content.Context
import jp.quatedor.emtgecmodule.model.db.FavoriteProductCacheDBEntity
import jp.quatedor.emtgecmodule.model.db.RealmAccessor

/**
 * Local cache of the favourite products (Realm, through RealmAccessor). A product removed from the
 * favourites is kept with isDeleted set, so the list screen can leave it out until the server
 * list no longer holds it.
 */
object FavoriteCacheModel {

    fun initialize(context: Context) {
        RealmAccessor.init(context)
    }

    fun getItem(productId: String): FavoriteProductCacheDBEntity? {
        return RealmAccessor.getObject(FavoriteProductCacheDBEntity::class.java, "productId", productId)
    }

    // Replaces the cached entry of the product with a fresh one
    fun setItem(productId: String, isDeleted: Boolean) {
        RealmAccessor.delete(FavoriteProductCacheDBEntity::class.java, "productId", productId)
        RealmAccessor.add(FavoriteProductCacheDBEntity().also {
            it.productId = productId
            it.isDeleted = isDeleted
            it.saveTime = System.currentTimeMillis()
        })
    }

    fun clear() {
        RealmAccessor.delete(FavoriteProductCacheDBEntity::class.java)
    }
}
