package jp.quatedor.emtgecmodule.view.screen.product.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel
import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductInfoViewHolder

/**
 * Product cells of the product list and the favourites list (ProductInfoViewHolder).
 */
class ProductGridAdapter(private val listener: ProductInfoViewHolder.ClickListener) :
    RecyclerView.Adapter<ProductInfoViewHolder>() {

    val items = ArrayList<ProductInfoViewHolder.Item>()

    fun addItems(list: List<ProductInfoViewHolder.Item>) {
        val start = items.size
        list.forEachIndexed { i, item -> items.add(item.copy(position = start + i)) }
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeItem(productId: String) {
        val index = items.indexOfFirst { it.productId == productId }
        if (index >= 0) {
            items.removeAt(index)
            for (i in index until items.size) {
                items[i] = items[i].copy(position = i)
            }
            notifyDataSetChanged()
        }
    }

    fun updateFavorite(position: Int, isSelected: Boolean) {
        items.getOrNull(position)?.let {
            it.isFavorite = isSelected
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInfoViewHolder =
        ProductInfoViewHolder.createInstance(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: ProductInfoViewHolder, position: Int) {
        holder.onBindViewHolder(items[position], listener)
    }

    override fun onViewRecycled(holder: ProductInfoViewHolder) {
        holder.onViewRecycled()
    }

    companion object {
        fun toItem(position: Int, data: ProductListViewModel.ItemData): ProductInfoViewHolder.Item =
            ProductInfoViewHolder.Item(
                position = position,
                productId = data.productId,
                thumbnail = data.thumbnail,
                title = data.name,
                price = data.price,
                basePrice = data.basePrice,
                productNoticeDetail = data.productNoticeDetail,
                fcProductsType = data.fcProductsType,
                isNew = false,
                productFlagDataList = data.productFlag.map {
                    ProductInfoViewHolder.Item.ProductFlagData(it.status, it.textColor, it.color)
                },
                isFavorite = data.isFavorite
            )

        fun toItem(position: Int, data: FavoriteListViewModel.FavoriteData): ProductInfoViewHolder.Item =
            ProductInfoViewHolder.Item(
                position = position,
                productId = data.productId,
                thumbnail = data.thumbnail,
                title = data.name,
                price = data.price,
                basePrice = data.basePrice,
                productNoticeDetail = data.productNoticeDetail,
                fcProductsType = data.fcProductsType,
                isNew = false,
                productFlagDataList = data.productFlag.map {
                    ProductInfoViewHolder.Item.ProductFlagData(it.status, it.textColor, it.color)
                },
                isFavorite = true
            )
    }
}
