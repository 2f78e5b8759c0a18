/*
 * Handles clicks on rows of the product search category list, with kind choosing among an
 * expandable parent row, a category radio item and a search item radio. param1 and param2 change
 * roles by kind, so each caller must pass them in the order its branch casts.
 */
package app.dispatch

import android.view.View
import android.widget.ImageView
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryItemBinding
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchCategoryItemViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchItemViewHolder

class DispatchItemClickListener(
    @JvmField val target: Any?,
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Builds a kind 1 listener, storing the listener as param1 and the image as param2 to match
     * that branch's casts.
     */
    internal constructor(item: SearchCategoryViewModel.SearchCategoryData.CategoryItem, radioInnerCircleImage: ImageView, listener: SearchCategoryItemViewHolder.ClickListener?) : this(
        item,
        listener,
        radioInnerCircleImage,
        1
    )
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as SearchCategoryItemViewHolder).let {
                    // Toggles selection first; the child container's visibility and the onExpand
                    // flag both follow the new state.
                    v!!.isSelected = !v.isSelected
                    EcModuleItemSearchCategoryItemBinding.bind(it.itemView).childContainer.visibility =
                        if (!v.isSelected) View.GONE else View.VISIBLE
                    (param1 as SearchCategoryItemViewHolder.ClickListener?)?.onExpand(
                        (param2 as SearchCategoryItemViewHolder.Item).categoryId,
                        v.isSelected
                    )
                }
            }
            1 -> {
                val item = target as SearchCategoryViewModel.SearchCategoryData.CategoryItem
                // An already selected item ignores the click, so onSelect fires only on a change.
                if (!item.isSelected) {
                    (param2 as ImageView).visibility = View.VISIBLE
                    (param1 as SearchCategoryItemViewHolder.ClickListener?)?.onSelect(item.categoryId)
                }
            }
            else -> {
                val item = target as SearchItemViewHolder.Item
                if (!item.isSelected) {
                    (param1 as ImageView).visibility = View.VISIBLE
                    (param2 as SearchItemViewHolder.ClickListener?)?.onSelect(item.categoryId)
                }
            }
        }
    }
}
