/*
 * Shows product images full-size in a pager, one image per page, with a close button and an
 * "n/total" counter. A caller builds the arguments with createArguments and passes them to
 * createInstance. onCreateView reads them back under the ArgumentKeys names, fills the pager,
 * jumps to the start page and keeps the counter in step as pages change.
 */
package jp.quatedor.emtgecmodule.view.screen.zoomimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentZoomImageBinding
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductImagePagerAdapter

/**
 * The product's large images, one page each, opened from the product detail's images.
 */
class ZoomImageFragment : BaseFragment() {

    enum class ArgumentKeys {
        KEY_IMAGE_URL_LIST, KEY_POSITION, KEY_TOTAL;

        /**
         * Each key is the constant's own name, so KEY_POSITION is stored under "KEY_POSITION".
         */
        val key: String = name
    }

    lateinit var binding: EcModuleFragmentZoomImageBinding

    companion object {
        fun createInstance(arguments: Bundle?): ZoomImageFragment {
            val instance = ZoomImageFragment()
            instance.arguments = arguments
            return instance
        }

        fun createArguments(imageUrlList: List<String>, position: Int, total: Int): Bundle {
            return Bundle().apply {
                // The list is copied into an ArrayList because the Bundle stores string lists only
                // as that type.
                putStringArrayList(ArgumentKeys.KEY_IMAGE_URL_LIST.key, ArrayList(imageUrlList))
                putInt(ArgumentKeys.KEY_POSITION.key, position)
                putInt(ArgumentKeys.KEY_TOTAL.key, total)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.start()
        binding = EcModuleFragmentZoomImageBinding.inflate(inflater, container, false)
        val imageUrlList = arguments?.getStringArrayList(ArgumentKeys.KEY_IMAGE_URL_LIST.key) ?: arrayListOf()
        val position = arguments?.getInt(ArgumentKeys.KEY_POSITION.key) ?: 0
        val total = arguments?.getInt(ArgumentKeys.KEY_TOTAL.key) ?: imageUrlList.size
        binding.zoomImageCloseButton.setImageResource(R.drawable.android_icon_close)
        binding.zoomImageCloseButton.setOnClickListener { backPressed() }
        binding.zoomImagePager.adapter = ProductImagePagerAdapter(imageUrlList, ImageView.ScaleType.FIT_CENTER, null)
        binding.zoomImagePager.currentItem = position
        // The counter is 1-based: start position 0 with total 5 reads "1/5".
        binding.zoomImageCount.text = "${position + 1}/$total"
        binding.zoomImagePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // This position is the newly selected page index, not the start position; swiping to
            // index 2 of 5 shows "3/5".
            override fun onPageSelected(position: Int) {
                binding.zoomImageCount.text = "${position + 1}/$total"
            }
        })
        return binding.root
    }
}
