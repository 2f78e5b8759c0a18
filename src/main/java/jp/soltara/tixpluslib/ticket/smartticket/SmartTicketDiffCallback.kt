package jp.soltara.tixpluslib.ticket.smartticket

import androidx.recyclerview.widget.DiffUtil

/**
 * The rows are compared as instances: a row keeps its identity while its LiveData fields change.
 */
internal object SmartTicketDiffCallback : DiffUtil.ItemCallback<SmartTicketViewItem>() {

    override fun areItemsTheSame(
        oldItem: SmartTicketViewItem,
        newItem: SmartTicketViewItem
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: SmartTicketViewItem,
        newItem: SmartTicketViewItem
    ): Boolean = oldItem == newItem
}
