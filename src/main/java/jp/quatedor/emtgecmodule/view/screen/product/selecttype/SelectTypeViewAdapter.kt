package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SelectTypeItemViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SelectTypeTitleViewHolder

/**
 * Rows of the select-type list: class titles and the product variants under them.
 */
class SelectTypeViewAdapter(
    context: Context,
    private val listener: ISelectTypeViewListener
) : RecyclerView.Adapter<BaseViewHolder<*, *>>(), SelectTypeItemViewHolder.ClickListener {

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<ProductDetailViewModel.SelectTypeItem>()

    fun setItems(list: List<ProductDetailViewModel.SelectTypeItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ProductDetailViewModel.SelectTypeItem.TitleData -> VIEW_TYPE_TITLE
        is ProductDetailViewModel.SelectTypeItem.ProductData -> VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> = when (viewType) {
        VIEW_TYPE_TITLE -> SelectTypeTitleViewHolder.createInstance(inflater, parent)
        else -> SelectTypeItemViewHolder.createInstance(inflater, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (val item = items[position]) {
            is ProductDetailViewModel.SelectTypeItem.TitleData ->
                (holder as SelectTypeTitleViewHolder).onBindViewHolder(SelectTypeTitleViewHolder.Item(item.title, item.name))
            is ProductDetailViewModel.SelectTypeItem.ProductData ->
                (holder as SelectTypeItemViewHolder).onBindViewHolder(
                    SelectTypeItemViewHolder.Item(
                        position,
                        item.categoryTitle,
                        item.categoryName,
                        item.price,
                        item.basePrice,
                        item.isStock,
                        !item.isLastItem
                    ), this
                )
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        holder.onViewRecycled()
    }

    override fun onSelect(position: Int) {
        items.getOrNull(position)?.let { listener.onSelectCartInButton(it) }
    }

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
