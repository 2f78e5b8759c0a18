/*
 * Holds the fixed codes for the product list request. Each constant's value, not its name, is what
 * gets sent.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

class StoreProductListApiRequest {

    enum class SortType(val value: Int) {
        NEW(1),
        PRICE_CHEAP(2),
        PRICE_HIGH(3),
    }

    enum class SaleStatus(val value: Int) {
        ALL(1),
        SALE_AND_STOCK(2),
        N0_STOCK_OR_OUT_OF_TERM(3),
    }

    /**
     * These codes are strings, unlike the integer codes above.
     */
    enum class FavoriteFlag(val value: String) {
        USE("1"),
        NOT_USE("0"),
    }
}
