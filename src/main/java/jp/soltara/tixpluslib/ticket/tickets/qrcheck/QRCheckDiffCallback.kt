/*
 * Tells ListAdapter when rows match. QRCheckViewItem is not a data class, so == compares identity
 * and only the same instance counts as the same, unchanged item.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import androidx.recyclerview.widget.DiffUtil

internal object QRCheckDiffCallback : DiffUtil.ItemCallback<QRCheckViewItem>() {
    override fun areItemsTheSame(oldItem: QRCheckViewItem, newItem: QRCheckViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: QRCheckViewItem, newItem: QRCheckViewItem): Boolean {
        return oldItem == newItem
    }
}
