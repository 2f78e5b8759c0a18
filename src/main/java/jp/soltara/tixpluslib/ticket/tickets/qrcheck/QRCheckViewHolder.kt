/*
 * Wraps a row view already set up by data binding. The !! throws if the view has no binding.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class QRCheckViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding = DataBindingUtil.getBinding(itemView)!!
}
