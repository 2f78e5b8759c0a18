package jp.quatedor.emtgecmodule.view.screen.product.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.utility.WrapGlide

/**
 * Pages of product images (product detail and zoomed images); a tap reports the page.
 */
class ProductImagePagerAdapter(
    private val imageUrlList: List<String>,
    private val scaleType: ImageView.ScaleType,
    private val onClick: ((Int) -> Unit)?
) : PagerAdapter() {

    override fun getCount(): Int = imageUrlList.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = scaleType
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        WrapGlide.with(container.context)
            .load(imageUrlList[position], "", "")
            .signature(WrapGlide.CacheTime.DAY_7)
            .error(LayoutConfiguration.dummyImageSquareDrawable)
            .fitCenter()
            .into(imageView)
        onClick?.let { click -> imageView.setOnClickListener { click(position) } }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        (any as? ImageView)?.setImageDrawable(null)
        container.removeView(any as View)
    }
}
