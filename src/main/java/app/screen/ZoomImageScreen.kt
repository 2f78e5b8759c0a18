/*
 * Modal host creating the zoomed image view from the URL list and positions stored by
 * showZoomImageFragment.
 */
package app.screen

import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.zoomimage.ZoomImageFragment

class ZoomImageScreen : ECModuleHostFragment(){
    override val isModal: Boolean
        get() = true


    override fun createContentFragment(): BaseFragment = ZoomImageFragment.createInstance(arguments)


}
