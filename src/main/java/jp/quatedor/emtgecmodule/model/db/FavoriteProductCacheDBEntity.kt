/*
 * A Realm record that caches a favorite product's listing fields as strings, with a deleted flag
 * and the time it was saved.
 */
package jp.quatedor.emtgecmodule.model.db

import io.realm.RealmObject

open class FavoriteProductCacheDBEntity : RealmObject() {
    var productId: String = ""
    var name: String = ""
    var thumbnail: String = ""
    var price: String = ""
    var basePrice: String = ""
    var isDeleted: Boolean = false

    /**
     * 保存した時間を表す数値
     */
    var saveTime: Long = 0
}
