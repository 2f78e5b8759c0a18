package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.soltara.tixpluslib.databinding.IncludeGatepassCellBinding

/**
 * The ticket cells of the gate pass sheet. Every item of the view model's gatePassList is a
 * MainCell; the cell's taps go to the view model through the binding.
 */
class GatePassAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var gatePassViewModel: GatePassViewModel
) : ListAdapter<GatePassViewItem, GatePassAdapter.GatePassViewHolder>(GatePassViewItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatePassViewHolder {
        val binding = IncludeGatepassCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GatePassViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GatePassViewHolder, position: Int) {
        holder.bind(getItem(position) as GatePassViewItem.MainCell, viewLifecycleOwner, gatePassViewModel)
    }

    class GatePassViewHolder(val binding: IncludeGatepassCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GatePassViewItem.MainCell, owner: LifecycleOwner, viewModel: GatePassViewModel) {
            binding.mainCell = item
            binding.lifecycleOwner = owner
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }
}
