/*
 * Displays QR check rows in a RecyclerView. Each row inflates IncludeQrCheckBinding, and binding
 * hands it the row's QRCheckViewItem, the shared view model and the lifecycle owner. The lifecycle
 * owner lets the MutableLiveData fields inside an item refresh a bound row after the view model
 * changes them, without a new list being submitted.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.IncludeQrCheckBinding

internal class QRCheckAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var qrCheckViewModel: QRCheckViewModel
) : ListAdapter<QRCheckViewItem, QRCheckAdapter.QRCheckViewHolder>(QRCheckDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QRCheckViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row itself.
        val binding = IncludeQrCheckBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return QRCheckViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QRCheckViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewLifecycleOwner, qrCheckViewModel)
    }

    class QRCheckViewHolder(val binding: IncludeQrCheckBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, so the animated logo is loaded when the holder is created and is
         * not reloaded on each rebind.
         */
        init {
            // Animated loading logo
            val gifImageView = binding.root.findViewById<ImageView>(R.id.logo_rotation)!!
            Glide.with(binding.root.context)
                .asGif()
                .load(R.drawable.logo_rotation)
                .into(gifImageView)

        }

        fun bind(item: QRCheckViewItem, owner: LifecycleOwner, viewModel: QRCheckViewModel) {
            binding.qrCheck = item
            binding.lifecycleOwner = owner
            binding.viewModel = viewModel
            // Applies the new variables at once, so a recycled row shows this item's data before
            // it is laid out.
            binding.executePendingBindings()
        }
    }
}
