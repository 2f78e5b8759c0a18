package jp.quatedor.emtgecmodule.view.component.viewholder.banner

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.view.component.custom.SmoothScrollViewPager

/**
 * One step of the banner auto-scroll: moves the holder's pager from [position] to the next page.
 * The page change then schedules the next step (ViewPagerPageChangeListener).
 */
class AutoScrollRunnable(private val holder: BannerViewHolder, private val position: Int) : Runnable {
    override fun run() {
        holder.itemView.findViewById<SmoothScrollViewPager>(R.id.pager_banner)?.currentItem = position + 1
    }
}
