/*
 * Wraps one row view of the vaccine unlock list and binds it at creation; the !! throws if bind
 * returns null.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class VaccineUnlockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!
}
