/*
 * Runs one favourite change as a chain of up to two store calls. startUpdate reuses the
 * verification ids held in ECModuleConfiguration or first fetches and stores them, then update
 * sends the change, records the outcome in FavoriteCacheModel and reports to the listener. Every
 * failure goes through onError, whose flag tells which call failed, and is reported as one
 * ErrorType. Subscriptions live in one CompositeDisposable; clear drops those still pending, so
 * their listener callbacks never fire.
 */
package jp.quatedor.emtgecmodule.model

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreFavoriteOperationApiRequest
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getVerificationId
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.updateFavoriteStatus
import jp.quatedor.emtgecmodule.presenter.iface.IFavoriteModel
import jp.quatedor.emtgecmodule.utility.Logger

/**
 * Adds a product to the favourites or removes it. The store needs the verification ids of a
 * logged-in SDK user: they are fetched first when missing, and a 400 there means not logged in.
 * Results arrive on the main thread.
 */
class FavoriteModel(val listener: IFavoriteModel) {

    /**
     * NOT_LOGGED_IN comes only from the id fetch, and STORE_API_ERROR is the only type reported
     * together with the exception.
     */
    enum class ErrorType {
        // チケットSDK未ログイン
        NOT_LOGGED_IN,
        // 通信エラー
        COMM_ERROR,
        // StoreAPIのエラー
        STORE_API_ERROR,
    }

    private val disposables = CompositeDisposable()

    fun addFavorite(productId: String) {
        Logger.start()
        startUpdate(productId, StoreFavoriteOperationApiRequest.UpdateMode.ADD)
    }

    fun removeFavorite(productId: String) {
        Logger.start()
        startUpdate(productId, StoreFavoriteOperationApiRequest.UpdateMode.DELETE)
    }

    private fun startUpdate(productId: String, updateMode: StoreFavoriteOperationApiRequest.UpdateMode) {
        // When ids are already held, the fetch is skipped, so a change costs one call instead of
        // two in a row.
        if (ECModuleConfiguration.hasVerificationId) {
            update(productId, updateMode)
            return
        }
        disposables.add(ECModuleApiModel.getVerificationId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    val verificationId01 = res.verificationId01
                    val verificationId02 = res.verificationId02
                    // Both ids must be non-blank; if either is missing, COMM_ERROR is reported and
                    // nothing is stored or sent.
                    if (verificationId01.isNullOrBlank() || verificationId02.isNullOrBlank()) {
                        listener.onFailedToUpdateFavoriteStatus(ErrorType.COMM_ERROR)
                    } else {
                        // The ids are stored before update runs, because update reads them back
                        // from ECModuleConfiguration rather than taking them as arguments.
                        ECModuleConfiguration.verificationId1 = verificationId01
                        ECModuleConfiguration.verificationId2 = verificationId02
                        update(productId, updateMode)
                    }
                },
                { error -> onError(error, true) }
            ))
    }

    private fun update(productId: String, updateMode: StoreFavoriteOperationApiRequest.UpdateMode) {
        disposables.add(ECModuleApiModel.updateFavoriteStatus(
            productId,
            updateMode,
            ECModuleConfiguration.verificationId1,
            ECModuleConfiguration.verificationId2
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Logger.d("updateFavoriteStatus: res=[$it]")
                    // The cache gets isDeleted false for ADD and true for DELETE. It is written
                    // before the listener is told, so a listener that rebuilds its list already
                    // sees the new state.
                    when (updateMode) {
                        StoreFavoriteOperationApiRequest.UpdateMode.ADD -> {
                            FavoriteCacheModel.setItem(productId, false)
                            listener.onCompletedToAddFavorite(productId)
                        }
                        StoreFavoriteOperationApiRequest.UpdateMode.DELETE -> {
                            FavoriteCacheModel.setItem(productId, true)
                            listener.onCompletedToRemoveFavorite(productId)
                        }
                    }
                },
                { error -> onError(error, false) }
            ))
    }

    private fun onError(error: Throwable, isVerification: Boolean) {
        Logger.e("updateFavoriteStatus: error=[$error]")
        if (error is EmtgStoreApiExceotion) {
            // A 400 from the verification-id API means the SDK is not logged in
            if (isVerification && error.code == EmtgStoreApiExceotion.CODE_400) {
                listener.onFailedToUpdateFavoriteStatus(ErrorType.NOT_LOGGED_IN)
            } else {
                listener.onFailedToUpdateFavoriteStatus(ErrorType.STORE_API_ERROR, error)
            }
        } else {
            // Any throwable that is not a store API exception becomes COMM_ERROR, and the
            // exception is not passed on.
            listener.onFailedToUpdateFavoriteStatus(ErrorType.COMM_ERROR)
        }
    }

    fun clear() {
        // CompositeDisposable.clear, unlike dispose, still accepts new subscriptions, so the model
        // can be used again after this.
        disposables.clear()
    }
}
