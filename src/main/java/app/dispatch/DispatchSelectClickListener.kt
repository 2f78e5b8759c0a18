package app.dispatch

import android.view.View
import android.widget.ImageView
import app.collections.FixedLists
import app.selection.SelectionOverrides
import app.source.TrackSet
import app.util.MimeTypeUtil
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchCategoryItemViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchItemViewHolder
import java.util.HashMap
import java.util.HashSet

class DispatchSelectClickListener(
    @JvmField val target: Any?,
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 tints the image before showing it; kind 1 only shows it.
                val item = target as SearchCategoryItemViewHolder.Item
                if (!item.isSelected) {
                    (param1 as ImageView).setColorFilter(LayoutConfiguration.getCategoryRadioInnerCircleColor())
                    (param1 as ImageView).visibility = View.VISIBLE
                    (param2 as SearchCategoryItemViewHolder.ClickListener?)?.onSelect(item.categoryId)
                }
            }
            1 -> {
                val item = target as SearchItemViewHolder.Item
                if (!item.isSelected) {
                    (param1 as ImageView).visibility = View.VISIBLE
                    (param2 as SearchItemViewHolder.ClickListener?)?.onSelect(item.categoryId)
                }
            }
            else -> {
                val holder = target as com.google.android.exoplayer2.ui.d_2.k_2
                val outer = holder.`this$0`
                // Does nothing when no player is set.
                val itemPlayer = outer.P ?: return
                val parameters = itemPlayer.getSelectionParameters()
                // Edits a copy of the override map, so the current parameters stay unchanged until
                // the rebuilt ones are set.
                val values = HashMap<TrackSet, SelectionOverrides.TrackOverride>(parameters.overrides.overrideMap)
                val track =
                    param2 as com.google.android.exoplayer2.ui.d_2.j_2
                val trackGroup =
                    FixedLists.of(track.b)
                val mappedTrackInfo =
                    param1 as TrackSet
                val trackSelection = SelectionOverrides.TrackOverride(
                    mappedTrackInfo, trackGroup
                )
                val selectedGroup = trackSelection.group
                val selectedGroupMediaType =
                    MimeTypeUtil.getTrackType(selectedGroup.formats[0].mimeType)
                val iterator =
                    values.values.iterator()
                // Drops existing overrides of the same track type before adding the new one.
                while (iterator.hasNext()) {
                    if (MimeTypeUtil.getTrackType(iterator
                            .next().group.formats[0].mimeType) == selectedGroupMediaType
                    ) {
                        iterator.remove()
                    }
                }
                // Keyed by group, so an existing override for the same group is replaced.
                values[selectedGroup] = trackSelection
                val newOverrides = SelectionOverrides(values)
                val newDisabledRendererIndices =
                    HashSet<Int?>(parameters.disabledTrackTypes)
                // Re-enables the chosen track's type if it was disabled.
                newDisabledRendererIndices.remove(track.a.trackType)
                outer.P!!.setSelectionParameters(
                    parameters.toBuilder().setOverrides(newOverrides).setDisabledTrackTypes(
                        newDisabledRendererIndices
                    ).build()
                )
                // Runs after the new parameters are applied, then the dialog is dismissed.
                holder.c(track.c)
                outer.n0.dismiss()
            }
        }
    }
}
