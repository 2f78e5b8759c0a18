/*
 * Outcomes of adding or removing a favorite by product ID; a failure gives an error type and an
 * optional store API exception.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.FavoriteModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion

interface IFavoriteModel {
    fun onCompletedToAddFavorite(productId: String)
    fun onCompletedToRemoveFavorite(productId: String)
    fun onFailedToUpdateFavoriteStatus(errorType: FavoriteModel.ErrorType, error: EmtgStoreApiExceotion? = null)
}
