/*
 * Holds a row view together with the data binding obtained from it once, at construction.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class SmartTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
}
