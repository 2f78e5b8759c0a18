/*
 * Presenter contract for binding a view of type IView and releasing it.
 */
package jp.quatedor.emtgecmodule.presenter.iface

interface MVP<IView> {
    abstract fun attachView(view: IView)
    abstract fun detachView()
}
