/*
 * Appends key as a query item: "&key" if url already contains "?", otherwise "?key".
 */
package jp.quatedor.emtgecmodule.utility

object Utility {
    fun addQueryKey(url: String, key: String): String {
        var api = url
        api += if (api.contains("?")) {
            "&${key}"
        } else {
            "?${key}"
        }
        return api
    }
}
