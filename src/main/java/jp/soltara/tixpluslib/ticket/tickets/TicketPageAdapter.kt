package jp.soltara.tixpluslib.ticket.tickets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.soltara.tixpluslib.database.table.TicketType
import jp.soltara.tixpluslib.databinding.IncludeTicketPageBinding

/**
 * One page per ticket for the ticket page's ViewPager2. For a stamp ticket (type is the stamp
 * type code as text) the page's stamp view is armed with the ticket's stamp coordinates and
 * reports a stamp to the fragment's listener.
 */
class TicketPageAdapter(
    private val type: String,
    private val viewLifecycleOwner: LifecycleOwner,
    private var ticketPageViewModel: TicketPageViewModel,
    private val fragment: TicketPageFragment
) : ListAdapter<TicketPageViewItem, TicketPageAdapter.TicketPageViewHolder>(TicketPageDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketPageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = IncludeTicketPageBinding.inflate(layoutInflater, parent, false)
        return TicketPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketPageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewLifecycleOwner, ticketPageViewModel)
        if (type == TicketType.STAMP.value.toString()) {
            // The item id is the index in mUserTickets and mTickets (see TicketPageViewModel).
            holder.binding.stampView.apply {
                setStampImageSetting(holder.binding.stampImg)
                setStampedListener(fragment.mStampedListener)
                setStamp(ticketPageViewModel.initStamp(ticketPageViewModel.mTickets[item.id]))
                setViewModel(ticketPageViewModel)
                setTkid(ticketPageViewModel.mUserTickets[item.id].user_ticket_id)
                setPosition(position)
            }
        }
    }

    class TicketPageViewHolder(val binding: IncludeTicketPageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TicketPageViewItem, owner: LifecycleOwner, viewModel: TicketPageViewModel) {
            binding.ticketPage = item
            binding.lifecycleOwner = owner
            binding.viewModel = viewModel
            // Applies bindings at once so a recycled page never briefly shows the previous
            // ticket's values.
            binding.executePendingBindings()
        }
    }

    /**
     * TicketPageViewItem is not a data class, so == compares identity. Only the same instance
     * counts as the same page.
     */
    private object TicketPageDiffCallback : DiffUtil.ItemCallback<TicketPageViewItem>() {
        override fun areItemsTheSame(oldItem: TicketPageViewItem, newItem: TicketPageViewItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TicketPageViewItem, newItem: TicketPageViewItem): Boolean {
            return oldItem == newItem
        }
    }
}
