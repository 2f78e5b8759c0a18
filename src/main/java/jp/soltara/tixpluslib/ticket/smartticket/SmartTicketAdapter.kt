/*
 * Shows SmartTicketViewItem values in a RecyclerView and diffs updates with
 * SmartTicketDiffCallback. getItemViewType maps each item subtype to a constant, and
 * onCreateViewHolder inflates the layout for that constant. onBindViewHolder then casts the
 * holder's binding to the class matching the same subtype, so all three mappings must stay in
 * step. Every bound row shares the lifecycle owner and view model given to the constructor.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.IncludeSmartticketHeaderCellBinding
import jp.soltara.tixpluslib.databinding.IncludeSmartticketMainCellBinding
import jp.soltara.tixpluslib.databinding.IncludeSmartticketSubCellBinding

internal class SmartTicketAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var smartTicketViewModel: SmartTicketViewModel
) : ListAdapter<SmartTicketViewItem, SmartTicketViewHolder>(SmartTicketDiffCallback) {

    companion object {
        private const val VIEW_TYPE_HEADERCELL = 1
        private const val VIEW_TYPE_MAINCELL = 2
        private const val VIEW_TYPE_SUBCELL = 3
    }

    override fun onBindViewHolder(holder: SmartTicketViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is SmartTicketViewItem.HeaderCell -> {
                // This cast holds only because the holder was inflated from the header layout for
                // the same view type. If a layout and its binding class drift apart, this line
                // throws ClassCastException.
                val binding = holder.binding as IncludeSmartticketHeaderCellBinding
                binding.headerCell = item
                binding.lifecycleOwner = viewLifecycleOwner
                binding.viewModel = smartTicketViewModel
            }
            is SmartTicketViewItem.MainCell -> {
                val binding = holder.binding as IncludeSmartticketMainCellBinding
                binding.mainCell = item
                // The main cell's included blur layout has its own binding variables, so the item
                // and its blurItem are set on it separately.
                binding.smartTicketBlur.maincell = item
                binding.smartTicketBlur.blur = item.blurItem
                binding.lifecycleOwner = viewLifecycleOwner
                binding.viewModel = smartTicketViewModel
            }
            is SmartTicketViewItem.SubCell -> {
                val binding = holder.binding as IncludeSmartticketSubCellBinding
                binding.subCell = item
                binding.lifecycleOwner = viewLifecycleOwner
                binding.viewModel = smartTicketViewModel
            }
        }
        // Applies the binding immediately instead of on the next frame, so a recycled row does not
        // briefly show the previous item's data.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartTicketViewHolder =
        SmartTicketViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType.getLayoutId(), parent, false)
        )

    private fun Int.getLayoutId(): Int = when (this) {
        VIEW_TYPE_HEADERCELL -> R.layout.include_smartticket_header_cell
        VIEW_TYPE_MAINCELL -> R.layout.include_smartticket_main_cell
        // Reached only for a view type outside the three constants. getItemViewType never returns
        // such a value.
        VIEW_TYPE_SUBCELL -> R.layout.include_smartticket_sub_cell
        else -> throw IllegalArgumentException("Unknown viewType $this")
    }

    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is SmartTicketViewItem.HeaderCell -> VIEW_TYPE_HEADERCELL
        is SmartTicketViewItem.MainCell -> VIEW_TYPE_MAINCELL
        is SmartTicketViewItem.SubCell -> VIEW_TYPE_SUBCELL
    }
}
