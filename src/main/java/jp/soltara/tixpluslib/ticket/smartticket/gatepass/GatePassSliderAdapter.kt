package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R

/**
 * The swipe slider of the gate pass sheet: one row, shown while viewItems(true) is in force (a
 * ticket is selected and two fingers are down); swiping it away stamps the selected tickets.
 */
class GatePassSliderAdapter(
    private val context: Context,
    private val util: FragmentUtil
) : RecyclerView.Adapter<GatePassSliderAdapter.SliderViewHolder>() {

    private var isShown = false

    fun viewItems(show: Boolean) {
        isShown = show
    }

    override fun getItemCount(): Int = if (isShown) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_gatepass_slider_tix, parent, false)
        return SliderViewHolder(view)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        // The row starts in the first swipe colour; the sheet paints the later bands while it moves.
        holder.itemView.setBackgroundColor(util.getColorByResources(R.color.gate_pass_swiping_0))
    }

    class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
