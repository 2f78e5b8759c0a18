/*
 * Decides item identity and content equality for ListAdapter diffing. StampCheckViewItem is not a
 * data class, so == is reference equality and a freshly built item always counts as a new row.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import androidx.recyclerview.widget.DiffUtil

object StampCheckDiffCallback: DiffUtil.ItemCallback<StampCheckViewItem>() {
    override fun areItemsTheSame(
        oldItem: StampCheckViewItem,
        newItem: StampCheckViewItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: StampCheckViewItem,
        newItem: StampCheckViewItem
    ): Boolean {
        return oldItem == newItem
    }
}
