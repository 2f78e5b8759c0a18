/*
 * Binds each vaccine unlock item to an include_vaccine_unlock data-binding row. Each row's stamp
 * view is wired to the shared view model and the fragment's stamped listener.
 * VaccineUnlockDiffCallback decides which rows change when a new list is submitted.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.IncludeVaccineUnlockBinding

class VaccineUnlockAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var vaccineUnlockViewModel: VaccineUnlockViewModel,
    private var vaccineUnlockFragment: VaccineUnlockFragment
) : ListAdapter<VaccineUnlockViewItem, VaccineUnlockViewHolder>(VaccineUnlockDiffCallback) {

    override fun onBindViewHolder(holder: VaccineUnlockViewHolder, position: Int) {
        val item = getItem(position)

        val binding = holder.binding as IncludeVaccineUnlockBinding

        binding.vaccineUnlock = item
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = vaccineUnlockViewModel
        binding.stampView.setStampImageSetting(binding.stampImg)
        binding.stampView.setStampedListener(vaccineUnlockFragment.mStampedListener)
        binding.stampView.setStamp(vaccineUnlockViewModel.initStamp(vaccineUnlockViewModel.mTickets))
        binding.stampView.setViewModel(vaccineUnlockViewModel)
        // The adapter position also indexes mUserTickets, so that list must hold at least as many
        // entries as the submitted list.
        binding.stampView.setTkid(vaccineUnlockViewModel.mUserTickets[position].user_ticket_id)
        binding.stampView.setPosition(position)
        binding.stampCircle.startAnimation(
            AnimationUtils.loadAnimation(vaccineUnlockFragment.context,
                R.anim.rotate_animation_tix)
        )
        // Applies the bindings now, so the row shows this item's data before it is laid out.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineUnlockViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.include_vaccine_unlock,
            parent,
            false)
        return VaccineUnlockViewHolder(view)
    }
}
