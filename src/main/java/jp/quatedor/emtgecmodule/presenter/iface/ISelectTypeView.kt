/*
 * Type-selection screen hooks: cart page, SDK login, and error reporting.
 */
package jp.quatedor.emtgecmodule.presenter.iface

interface ISelectTypeView {

    fun showCartPage(url: String)
    fun showErrorDialog(title: String, message: String)
    fun showResponseError()
    fun showSDKLoginPage()
}
