/*
 * Results of a login status check: logged in, not logged in, or failed with a generic or store API
 * error.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion

interface ILoginStatusCheckModel {
    fun onFailedToCheckLoginStatus(error: Throwable? = null)
    fun onFailedToCheckLoginStatus(error: EmtgStoreApiExceotion)
    fun onReceivedLoggedInStatus()
    fun onReceivedNotLoggedInStatus()
}
