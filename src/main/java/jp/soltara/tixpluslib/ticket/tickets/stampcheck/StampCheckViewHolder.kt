/*
 * Holds a data binding attached to an already inflated row view. The !! throws if the view's
 * layout is not a data-binding layout.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class StampCheckViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
}
