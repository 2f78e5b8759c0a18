/*
 * Maps the detail request's favorite-status choice to its string code for the API.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

class StoreProductDetailApiRequest {
	enum class FavoriteFlag(val value: String) {
		USE("1"),
		NOT_USE("0"),
	}
}
