/*
 * Compares ticket-list rows with equals. The item classes are not data classes, so only the same
 * instance counts as the same, unchanged row.
 */
package jp.soltara.tixpluslib.ticket.list

import androidx.recyclerview.widget.DiffUtil

internal object TicketListDiffCallback : DiffUtil.ItemCallback<TicketListViewItem>() {

    override fun areItemsTheSame(
        oldItem: TicketListViewItem,
        newItem: TicketListViewItem
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: TicketListViewItem,
        newItem: TicketListViewItem
    ): Boolean = oldItem == newItem

}
