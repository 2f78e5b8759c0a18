package jp.quatedor.emtgecmodule.view.screen.shop.top

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.ContentsTitleViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductInfoViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.banner.BannerViewHolder
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductGridAdapter

/**
 * Rows of the shop top: the banner carousel, the section title and the product cells.
 */
internal class ShopViewAdapter(
    private val screenWidth: Int,
    private val listener: Listener
) : RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    interface Listener : ProductInfoViewHolder.ClickListener {
        fun onBannerClick(url: String)
        fun onAllItemsClick()
    }

    val rows = ArrayList<ShopViewModel.ShopData>()

    fun addRows(list: List<ShopViewModel.ShopData>) {
        val start = rows.size
        rows.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        rows.clear()
        notifyDataSetChanged()
    }

    fun updateFavorite(position: Int, isSelected: Boolean) {
        (rows.getOrNull(position) as? ShopViewModel.ShopData.ProductData)?.let {
            it.item.isFavorite = isSelected
            notifyItemChanged(position)
        }
    }

    // Banner and title rows take the whole width of the grid
    fun isFullSpan(position: Int): Boolean = rows.getOrNull(position) !is ShopViewModel.ShopData.ProductData

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is ShopViewModel.ShopData.BannerData -> VIEW_TYPE_BANNER
        is ShopViewModel.ShopData.TitleData -> VIEW_TYPE_TITLE
        is ShopViewModel.ShopData.ProductData -> VIEW_TYPE_PRODUCT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_BANNER -> BannerViewHolder.createInstance(inflater, parent)
            VIEW_TYPE_TITLE -> ContentsTitleViewHolder.createInstance(inflater, parent)
            else -> ProductInfoViewHolder.createInstance(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (val row = rows[position]) {
            is ShopViewModel.ShopData.BannerData -> {
                // Banners keep their aspect ratio over the width set by the module's constants
                val width = (screenWidth * ECModuleConfiguration.shopTopBannerWidthRatio).toInt()
                val first = row.bannerList.first()
                val height = if (first.width > 0 && first.height > 0) width * first.height / first.width else width / 2
                (holder as BannerViewHolder).onBindViewHolder(
                    BannerViewHolder.Item(
                        itemList = row.bannerList.map { BannerViewHolder.Item.BannerData(it.thumbnail, it.detailUrl) },
                        bannerImageViewWidth = width,
                        bannerImageViewHeight = height,
                        bannerImageViewTopMargin = ECModuleConfiguration.shopTopBannerMarginTop,
                        bannerImageViewHorizontalMargin = (screenWidth * ECModuleConfiguration.shopTopBannerHMarginRatio).toInt()
                    ),
                    object : BannerViewHolder.ClickListener {
                        override fun onClick(position: Int) {
                            row.bannerList.getOrNull(position)?.let { listener.onBannerClick(it.detailUrl) }
                        }

                        override fun onFlick(position: Int) {
                        }
                    }
                )
            }
            is ShopViewModel.ShopData.TitleData ->
                (holder as ContentsTitleViewHolder).onBindViewHolder(
                    ContentsTitleViewHolder.Item(ECModuleConfiguration.QUERY_PARAMETER_OFFICIAL, row.title.ifEmpty { LayoutConfiguration.topItemSectionTitle }, true),
                    object : ContentsTitleViewHolder.ClickListener {
                        override fun onClick(id: String) {
                            listener.onAllItemsClick()
                        }
                    }
                )
            is ShopViewModel.ShopData.ProductData ->
                (holder as ProductInfoViewHolder).onBindViewHolder(ProductGridAdapter.toItem(position, row.item), listener)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        holder.onViewRecycled()
    }

    companion object {
        private const val VIEW_TYPE_BANNER = 0
        private const val VIEW_TYPE_TITLE = 1
        private const val VIEW_TYPE_PRODUCT = 2
    }
}
