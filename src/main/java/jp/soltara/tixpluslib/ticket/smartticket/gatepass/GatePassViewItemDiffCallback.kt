/*
 * Tells RecyclerView's DiffUtil that two gate-pass items match, as the same item and in content,
 * only when they are equal.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import androidx.recyclerview.widget.DiffUtil

object GatePassViewItemDiffCallback : DiffUtil.ItemCallback<GatePassViewItem>() {

    override fun areItemsTheSame(oldItem: GatePassViewItem, newItem: GatePassViewItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: GatePassViewItem, newItem: GatePassViewItem): Boolean = oldItem == newItem

}
