/*
 * Feeds a RecyclerView three kinds of ticket-list rows. getItemViewType maps each item's subclass
 * to a view-type constant, onCreateViewHolder inflates that type's data-binding layout, and
 * onBindViewHolder casts the holder's binding to the matching generated class. It then assigns the
 * item, the lifecycle owner and, for sub and new-collection rows, the view model. List updates are
 * diffed through TicketListDiffCallback.
 */
package jp.soltara.tixpluslib.ticket.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.IncludeNewCollectionCellBinding
import jp.soltara.tixpluslib.databinding.IncludeTicketSubCellBinding
import jp.soltara.tixpluslib.databinding.ViewTicketListCellBinding

internal class TicketListAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var ticketListViewModel: TicketListViewModel
): ListAdapter<TicketListViewItem, TicketListViewHolder>(
    TicketListDiffCallback
) {

    companion object {
        private const val VIEW_TYPE_TICKETCELL = 1
        private const val VIEW_TYPE_TICKETSUBCELL = 2
        private const val VIEW_TYPE_NEWCOLLECTIONCELL = 3
    }

    override fun onBindViewHolder(holder: TicketListViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TicketListViewItem.TicketCell -> {
                (holder.binding as ViewTicketListCellBinding).also {
                    it.ticketCell = item
                    // The lifecycle owner lets LiveData-bound expressions in the layout keep
                    // refreshing the row while the owner is active.
                    it.lifecycleOwner = viewLifecycleOwner
                }
            }
            is TicketListViewItem.TicketSubCell -> {
                (holder.binding as IncludeTicketSubCellBinding).also {
                    it.ticketSubCell = item
                    it.lifecycleOwner = viewLifecycleOwner
                    it.viewModel = ticketListViewModel
                }
            }
            is TicketListViewItem.NewCollectionCell -> {
                (holder.binding as IncludeNewCollectionCellBinding).also {
                    it.newCollectionCell = item
                    it.lifecycleOwner = viewLifecycleOwner
                    it.viewModel = ticketListViewModel
                }
            }
        }
        // Applies the new values at once instead of on the next frame, so a recycled row is
        // measured with this item's data rather than the previous one's.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketListViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so the root's layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(
            getLayoutId(viewType),
            parent,
            false
        )
        return TicketListViewHolder(view)
    }

    /**
     * Each type must yield the layout whose binding class onBindViewHolder casts to; for example,
     * type 2 inflates include_ticket_sub_cell, giving IncludeTicketSubCellBinding.
     */
    private fun getLayoutId(viewType: Int) = when (viewType) {
        VIEW_TYPE_TICKETCELL -> R.layout.view_ticket_list_cell
        VIEW_TYPE_TICKETSUBCELL -> R.layout.include_ticket_sub_cell
        VIEW_TYPE_NEWCOLLECTIONCELL -> R.layout.include_new_collection_cell
        else -> throw IllegalArgumentException("Unknown viewType $viewType")
    }


    /**
     * Holders are recycled per returned type, so a holder is only rebound with items of the
     * subclass it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TicketListViewItem.TicketCell -> VIEW_TYPE_TICKETCELL
            is TicketListViewItem.TicketSubCell -> VIEW_TYPE_TICKETSUBCELL
            is TicketListViewItem.NewCollectionCell -> VIEW_TYPE_NEWCOLLECTIONCELL
            else -> 0
        }
    }
}
