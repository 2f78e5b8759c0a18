/*
 * Shows a section title row and an optional "all" control that reports the item's id when tapped.
 * The title's text comes from the item, and its font and color come from LayoutConfiguration.
 * Instances are built only through createInstance, which inflates the row layout without attaching
 * it to the parent, so the RecyclerView can add it itself.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemHomeContentsTitleBinding

internal class ContentsTitleViewHolder private constructor(view: View) :
    BaseViewHolder<ContentsTitleViewHolder.Item, ContentsTitleViewHolder.ClickListener>(view) {

    interface ClickListener {
        fun onClick(id: String)
    }

    companion object {
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup): ContentsTitleViewHolder {
            val view = inflater
                .inflate(R.layout.ec_module_item_home_contents_title, parent, false)
            return ContentsTitleViewHolder(view)
        }
    }

    private val binding = EcModuleItemHomeContentsTitleBinding.bind(view)

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // A null item leaves the row showing whatever an earlier bind put there.
        item ?: return

        binding.run {
            itemHomeContentsTitle.text = item.title
            itemHomeContentsTitle.typeface = LayoutConfiguration.topItemSectionTitleFont
            itemHomeContentsTitle.setTextColor(LayoutConfiguration.topItemSectionTitleColor)

            // The "all" control is shown only when isButton is true; GONE also removes it from the
            // layout, so the title can take its space.
            itemHomeContentsTitleAll.visibility = if (item.isButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The click handler is set even while the control is hidden, and with a null listener
            // a tap does nothing.
            itemHomeContentsTitleAll.setOnClickListener { listener?.onClick(item.id) }

            itemHomeContentsTitleAllText.typeface = LayoutConfiguration.topItemSectionAllFont
            itemHomeContentsTitleAllText.setTextColor(LayoutConfiguration.topItemSectionAllColor)
        }
    }

    override fun setErrorThumbnailImage() {
        // no_op.
    }

    override fun onViewRecycled() {
        binding.unbind()
    }

    internal data class Item(
        val id: String,
        val title: String,
        val isButton: Boolean
    )
}
