/*
 * Tells DiffUtil how to compare vaccine unlock rows; both checks use ==, which for this plain
 * class means the same instance.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import androidx.recyclerview.widget.DiffUtil

object VaccineUnlockDiffCallback :
    DiffUtil.ItemCallback<VaccineUnlockViewItem>() {
    override fun areContentsTheSame(
        oldItem: VaccineUnlockViewItem,
        newItem: VaccineUnlockViewItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: VaccineUnlockViewItem,
        newItem: VaccineUnlockViewItem
    ): Boolean {
        return oldItem == newItem
    }
}
