package jp.quatedor.emtgecmodule.view.component.viewholder.banner

import android.view.View
import androidx.viewpager.widget.ViewPager
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.view.component.custom.IndicatorView

/**
 * Follows the banner pager: marks the shown banner in the visible indicator and restarts the
 * auto-scroll from the selected page.
 */
class ViewPagerPageChangeListener(
    private val adapter: BannerPagerAdapter,
    private val holder: BannerViewHolder
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        val index = adapter.getBannerItemPosition(position)
        listOf(R.id.indicator_layout, R.id.out_indicator_layout).forEach { id ->
            holder.itemView.findViewById<IndicatorView>(id)?.takeIf { it.visibility == View.VISIBLE }
                ?.updateSelectIndicator(index)
        }
        holder.scheduleAutoScroll(position)
    }
}
