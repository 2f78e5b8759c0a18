/*
 * Marks a search category radio as chosen on click and tells the optional listener which category
 * was picked, with kind choosing between two item types.
 */
package app.dispatch

import android.view.View
import android.widget.ImageView
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchCategoryItemViewHolder

internal class DispatchRadioClickListener(
    @JvmField val target: Any?,
    @JvmField val param1: ImageView,
    @JvmField val param2: SearchCategoryItemViewHolder.ClickListener?,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val item = target as SearchCategoryItemViewHolder.Item
                // Clicks on an already selected item do nothing; kind 0 also tints the inner
                // circle with the configured color before showing it, while the other kind only
                // shows it.
                if (!item.isSelected) {
                    param1.setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColor)
                    param1.visibility = View.VISIBLE
                    param2?.onSelect(item.categoryId)
                }
            }
            else -> {
                val item = target as SearchCategoryViewModel.SearchCategoryData.CategoryItem
                if (!item.isSelected) {
                    param1.visibility = View.VISIBLE
                    param2?.onSelect(item.categoryId)
                }
            }
        }
    }
}
