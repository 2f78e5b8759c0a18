/*
 * Gives a RecyclerView a blank spacer row. createInstance builds a plain View in the parent's
 * context at the requested height. The bind, recycle and error hooks do nothing because the row
 * has no content to update.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.View
import android.view.ViewGroup

internal class ItemSpaceViewHolder private constructor(view: View) :
    BaseViewHolder<ItemSpaceViewHolder.Item, ItemSpaceViewHolder.ClickListener>(view) {

    interface ClickListener

    companion object {
        fun createInstance(parent: ViewGroup, height: Int): ItemSpaceViewHolder {
            val view = View(parent.context)
            // The spacer fills the width and only its height varies.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            return ItemSpaceViewHolder(view)
        }
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // no_op.
    }

    override fun setErrorThumbnailImage() {
        // no_op.
    }

    override fun onViewRecycled() {
        // no_op.
    }

    /**
     * Item has no members, so a spacer row carries no data beyond the height given at creation.
     */
    internal abstract class Item
}
