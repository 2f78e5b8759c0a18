/*
 * Asks the server for two verification IDs and reports the result through one of three listener
 * callbacks: logged in, not logged in, or check failed. The request runs on the IO scheduler and
 * results arrive on the Android main thread, so listener methods run on the UI thread. Both IDs
 * must be non-blank before they are written to the shared ECModuleConfiguration. Each call adds a
 * subscription to the composite, and clearDisposable cancels any that are still pending.
 */
package jp.quatedor.emtgecmodule.model

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.VerificationIdApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getVerificationId
import jp.quatedor.emtgecmodule.presenter.iface.ILoginStatusCheckModel
import jp.quatedor.emtgecmodule.utility.Logger

/**
 * ログイン状況確認のModel
 */
class LoginStatusCheckModel(val listener: ILoginStatusCheckModel) {
    /**
     * Holds every in-flight request so that clearDisposable can cancel them together; clear leaves
     * the composite usable for later checks.
     */
    private val disposables = CompositeDisposable()

    /**
     * ログイン状況を確認してもらうAPIを叩く
     */
    fun checkLoginStatus() {
        val disposable = ECModuleApiModel.getVerificationId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { res: VerificationIdApiResponse ->
                            Logger.d("getVerificationId: res=[$res]")

                            val verificationId01: String? = res.verificationId01
                            val verificationId02: String? = res.verificationId02

                            // If either ID is null, empty or whitespace only, the no-argument
                            // failure callback fires and the configuration keeps its previous IDs.
                            if (verificationId01 != null && verificationId01.isNotBlank() && verificationId02 != null && verificationId02.isNotBlank()) {
                                ECModuleConfiguration.verificationId1 = verificationId01
                                ECModuleConfiguration.verificationId2 = verificationId02
                                listener.onReceivedLoggedInStatus()
                            } else {
                                listener.onFailedToCheckLoginStatus()
                            }
                        },
                        { error ->
                            Logger.e("getVerificationId: error=[$error]")

                            if (error is EmtgStoreApiExceotion) {
                                // Only an EmtgStoreApiExceotion with code 400 means not logged in;
                                // any other code or error type is reported as a failed check with
                                // the error attached.
                                if (error.code == 400) {
                                    listener.onReceivedNotLoggedInStatus()
                                } else {
                                    listener.onFailedToCheckLoginStatus(error)
                                }
                            } else {
                                listener.onFailedToCheckLoginStatus(error)
                            }
                        }
                )
        disposables.add(disposable)
    }

    fun clearDisposable() {
        this.disposables.clear()
    }
}
