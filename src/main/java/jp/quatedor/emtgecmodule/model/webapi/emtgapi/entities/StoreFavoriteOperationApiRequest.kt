/*
 * Maps each favorite update mode to the string code the API expects.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

class StoreFavoriteOperationApiRequest {
	enum class UpdateMode(val value: String) {
		ADD("1"),
		DELETE("2"),
	}
}
