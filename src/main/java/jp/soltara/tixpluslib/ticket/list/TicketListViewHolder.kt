/*
 * Holds the data binding attached to a row view; the !! throws if that view yields no binding.
 */
package jp.soltara.tixpluslib.ticket.list

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class TicketListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!
}
