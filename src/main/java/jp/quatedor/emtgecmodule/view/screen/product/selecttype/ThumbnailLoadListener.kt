package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeHeaderBinding
import jp.quatedor.emtgecmodule.utility.WrapGlide

/**
 * Puts the placeholder into the select-type header's thumbnail when its image fails to load.
 */
class ThumbnailLoadListener(private val binding: EcModuleItemSelectTypeHeaderBinding) : WrapGlide.LoadResultListener {
    override fun onReady(resource: Any) {
    }

    override fun onError() {
        val drawableId = LayoutConfiguration.dummyImageSquareDrawable
        if (drawableId != 0) {
            binding.selectTypeThumbnail.post { binding.selectTypeThumbnail.setImageResource(drawableId) }
        }
    }
}
