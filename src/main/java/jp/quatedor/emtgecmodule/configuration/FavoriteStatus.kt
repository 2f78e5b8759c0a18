/*
 * Favorite states, each carrying its integer code, 0 or 1.
 */
package jp.quatedor.emtgecmodule.configuration

enum class FavoriteStatus(val value: Int) {
    // お気に入り未登録
    NOT_REGISTERED(0),

    // お気に入り登録済み
    REGISTERED(1),
}
