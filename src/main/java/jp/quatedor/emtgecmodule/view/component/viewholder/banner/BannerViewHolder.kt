/*
 * Shows a horizontally paged banner carousel inside a list row. onBindViewHolder builds a
 * BannerPagerAdapter from the bound Item, sizes the pager from the real screen width, and picks
 * which of two indicator views to show. When there is more than one banner, it starts the pager
 * near the middle of the adapter, attaches a page-change listener and posts an AutoScrollRunnable
 * on a main-thread Handler. Any runnable or listener left from an earlier bind is removed before
 * new ones are set up, and onViewRecycled removes them again. onBindViewHolder must run with a
 * non-null item before scheduleAutoScroll is called.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder.banner


import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import jp.quatedor.emtgecmodule.R as ResourceIds
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemBannerContentBinding
import jp.quatedor.emtgecmodule.view.component.custom.IndicatorView
import jp.quatedor.emtgecmodule.view.component.custom.SmoothScrollViewPager
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import kotlin.math.ceil

class BannerViewHolder(
  view: View,
  private val outIndicator: Boolean,
) : BaseViewHolder<BannerViewHolder.Item, BannerViewHolder.ClickListener>(view),
  BannerPagerAdapter.IOnItemClickListener {

  /**
   * Both factories inflate the same layout without attaching it to the parent; they differ only in
   * the outIndicator flag.
   */
  companion object {
    fun createInstance(inflater: LayoutInflater, parent: ViewGroup?) =
      BannerViewHolder(
        inflater.inflate(
          ResourceIds.layout.ec_module_item_banner_content,
          parent,
          false
        ),
        false
      )

    fun createInstanceOutIndicator(inflater: LayoutInflater, parent: ViewGroup?) =
      BannerViewHolder(
        inflater.inflate(
          ResourceIds.layout.ec_module_item_banner_content,
          parent,
          false
        ),
        true
      )
  }

  private val binding = EcModuleItemBannerContentBinding.bind(view)

  /**
   * The Handler uses the main looper, so posted runnables run on the UI thread. Rebinding,
   * rescheduling and recycling all remove callbacks through this one instance.
   */
  private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

  private var scrollRunnable: AutoScrollRunnable? = null
  private var clickListener: ClickListener? = null
  private var pageChangeListener: ViewPagerPageChangeListener? = null
  /**
   * This is lateinit, so calling scheduleAutoScroll before the first bind with a non-null item
   * throws.
   */
  private lateinit var item: Item
  private var indicator: IndicatorView? = null

  /**
   * A null item returns without changing any state.
   */
  override fun onBindViewHolder(item: Item?, clickListener: ClickListener?) {
    item?.also {
      this.item = it
      this.clickListener = clickListener

      val windowManager =
        binding.root.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      val size = Point()
      windowManager.defaultDisplay.getRealSize(size)
      val width = size.x

      // With zero or one banner, paging, auto-scroll and the indicator are all turned off.
      val hasWorthPager = (1 < it.itemList.size)

      if (outIndicator) {
        binding.indicatorLayout.visibility = View.GONE
        binding.outIndicatorLayout.visibility = View.VISIBLE
        indicator = binding.outIndicatorLayout
      } else {
        binding.indicatorLayout.visibility = View.VISIBLE
        binding.outIndicatorLayout.visibility = View.GONE
        indicator = binding.indicatorLayout
      }

      // The holder is passed as the adapter's click listener only when a ClickListener was
      // supplied, so onItemClick runs only in that case.
      val bannerViewPagerAdapter = BannerPagerAdapter(
        if (clickListener != null) this else null,
        loadResultListener
      ).apply {
        setItems(it.itemList)

        setBasicAuth(it.basicUserName, it.basicPassword)

        screenWidth = width
        imageViewTopMargin = it.bannerImageViewTopMargin
        imageViewVHorizontalMargin = it.bannerImageViewHorizontalMargin
        imageViewBottomMargin = it.bannerImageViewBottomMargin
        imageViewScaleType = it.bannerImageViewScaleType
        imageViewBackgroundColor = it.bannerImageViewBackgroundColor
        imageViewWidth = it.bannerImageViewWidth
        imageViewHeight = it.bannerImageViewHeight
        isCorrectItemSize = hasWorthPager
      }

      val viewPager: SmoothScrollViewPager = binding.pagerBanner
      viewPager.adapter = bannerViewPagerAdapter
      // SmoothScrollされるまでのduration
      viewPager.setScrollDuration(500)

      viewPager.layoutParams.also { params ->
        if (params is ViewGroup.MarginLayoutParams) {
          params.width = ViewGroup.LayoutParams.MATCH_PARENT
          // For example, an image height of 300 with top and bottom margins of 16 gives a pager
          // height of 332. The height is applied only when the params are MarginLayoutParams.
          params.height = it.bannerImageViewHeight + it.bannerImageViewTopMargin +
              it.bannerImageViewBottomMargin
          viewPager.layoutParams = params
        }
      }

      // Right padding is the screen width minus the image width and both side margins. For
      // example, width 1080, image 900 and margin 20 give left padding 20 and right padding 140,
      // so the next page peeks in.
      viewPager.setPadding(
        it.bannerImageViewHorizontalMargin,
        0,
        width - it.bannerImageViewWidth - it.bannerImageViewHorizontalMargin -
            it.bannerImageViewHorizontalMargin,
        0
      )

      viewPager.canScroll = hasWorthPager

      // A recycled holder may still have the previous item's runnable and listener, so they are
      // cleared before new ones are attached.
      scrollRunnable?.also {
        mainHandler.removeCallbacks(it)
        scrollRunnable = null
      }
      pageChangeListener?.also {
        viewPager.removeOnPageChangeListener(it)
        pageChangeListener = null
      }

      if (hasWorthPager) {
        // For example, 1080 / (900 + 20 + 20) ≈ 1.15, which rounds up to 2 offscreen pages.
        val offscreenItemNum =
          ceil(width.toDouble() / (it.bannerImageViewWidth + it.bannerImageViewHorizontalMargin +
              it.bannerImageViewHorizontalMargin)).toInt()
        viewPager.offscreenPageLimit = offscreenItemNum
        val position = bannerViewPagerAdapter.count / 2
        // The start position is rounded down to a multiple of the list size so the first banner
        // shows. For example, an adapter count of 1000 and 3 banners gives 500 - 2 = 498.
        val currentPosition = position - (position % it.itemList.size)
        viewPager.currentItem = currentPosition
        val listener = ViewPagerPageChangeListener(bannerViewPagerAdapter, this)
        pageChangeListener = listener
        viewPager.addOnPageChangeListener(listener)

        scheduleAutoScroll(currentPosition)
      }

      val indicators = it.itemList.size
      indicator?.also { indicator ->
        if (hasWorthPager) {
          indicator.setIndicatorSize(indicators)
          // Index 0 matches currentPosition, because currentPosition is a multiple of the list
          // size.
          indicator.updateSelectIndicator(0)
          indicator.visibility = View.VISIBLE
        } else {
          indicator.visibility = View.GONE
        }
      }
    }
  }

  /**
   * Any pending runnable is removed first, so at most one is queued. A bannerInterval of zero or
   * less posts nothing, which disables auto-scroll.
   */
  fun scheduleAutoScroll(position: Int) {
    scrollRunnable?.apply {
      mainHandler.removeCallbacks(this)
      scrollRunnable = null
    }

    if (0 < item.bannerInterval) {
      val scrollRunnable = AutoScrollRunnable(this, position)
      this.scrollRunnable = scrollRunnable
      mainHandler.postDelayed(scrollRunnable, item.bannerInterval)
    }
  }

  /**
   * Adapter clicks are forwarded with the adapter's position.
   */
  override fun onItemClick(position: Int) {
    clickListener?.onClick(position)
  }

  /**
   * This removes the pending scroll and the page listener, so no callbacks reach the holder after
   * it is recycled.
   */
  override fun onViewRecycled() {
    scrollRunnable?.also {
      mainHandler.removeCallbacks(it)
      scrollRunnable = null
    }
    pageChangeListener?.also {
      binding.pagerBanner.removeOnPageChangeListener(it)
      pageChangeListener = null
    }
    clickListener = null

    binding.unbind()
  }

  /**
   * The square placeholder is used only when the adapter's image width equals its height.
   * Otherwise the rectangular one is used.
   */
  override fun setErrorThumbnailImage() {
    (binding.pagerBanner.adapter as BannerPagerAdapter).also {
      it.dummyThumbnailImage = (
        if (it.imageViewWidth == it.imageViewHeight) {
          LayoutConfiguration.dummyImageSquareDrawable
        } else {
          LayoutConfiguration.dummyImageRectangleDrawable
        }
      )
    }
  }


  /**
   * bannerInterval is the delay, in milliseconds, passed to postDelayed. The default is 3000 ms.
   */
  data class Item(
    val itemList: List<BannerData>,
    val viewPagerHorizontalPadding: Int = 0,
    val bannerImageViewWidth: Int = 0,
    val bannerImageViewHeight: Int = 0,
    val bannerImageViewTopMargin: Int = 0,
    val bannerImageViewBottomMargin: Int = 0,
    val bannerImageViewHorizontalMargin: Int = 0,
    var bannerImageViewScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    val bannerImageViewBackgroundColor: Int? = null,
    var bannerInterval: Long = 3_000L,
    val basicUserName: String = "",
    val basicPassword: String = ""
  ) {
    data class BannerData(var thumbnail: String, val detailUrl: String)
  }

  // Click listener
  interface ClickListener {
    fun onClick(position: Int)

    /** ViewPagerでflickした際に呼ばれる */
    fun onFlick(position: Int)
  }
}
