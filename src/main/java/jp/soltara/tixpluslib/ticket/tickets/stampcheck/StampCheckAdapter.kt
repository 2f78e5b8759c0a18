/*
 * Binds each stamp-check row to the include_stamp_check layout and wires its stamp view to the
 * shared view model and the fragment's stamped listener. The adapter position is also used as an
 * index into the view model's mTickets and mUserTickets. That works because the view model fills
 * those lists in the same order as the rows it publishes.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.IncludeStampCheckBinding

class StampCheckAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var stampCheckViewModel: StampCheckViewModel,
    private var stampCheckFragment: StampCheckFragment) :
    ListAdapter<StampCheckViewItem, StampCheckViewHolder>(
        StampCheckDiffCallback
    ) {

    override fun onBindViewHolder(holder: StampCheckViewHolder, position: Int) {
        val stampCheck = getItem(position)
        // The cast holds only because onCreateViewHolder always inflates include_stamp_check,
        // whose generated binding is IncludeStampCheckBinding.
        with(holder.binding as IncludeStampCheckBinding) {
            this.stampCheck = stampCheck
            // Setting the lifecycle owner lets the layout observe the item's LiveData fields, so
            // in-place changes redraw the row without rebinding.
            this.lifecycleOwner = viewLifecycleOwner
            this.viewModel = stampCheckViewModel
            stampView.setStampImageSetting(stampImg)
            stampView.setStampedListener(stampCheckFragment.mStampedListener)
            stampView.setStamp(stampCheckViewModel.initStamp(stampCheckViewModel.mTickets[position]))
            stampView.setViewModel(stampCheckViewModel)
            stampView.setTkid(stampCheckViewModel.mUserTickets[position].user_ticket_id)
            stampView.setPosition(position)
            stampCircle.startAnimation(AnimationUtils.loadAnimation(stampCheckFragment.context, R.anim.rotate_animation_tix))
        }

        // Applies the bindings now rather than on the next frame, so a recycled view does not
        // briefly show the previous row's values.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StampCheckViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.include_stamp_check, parent, false)
        return StampCheckViewHolder(view)
    }

}
