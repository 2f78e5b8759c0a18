/*
 * Handles clicks on category radio rows and on player track rows, chosen by kind. Kinds 0 and 1
 * show the radio's inner circle and report the category to the listener when it is not yet
 * selected. Any other kind builds new track selection parameters for the control view's player,
 * making the clicked track the only override for its media type.
 */
package app.dispatch

import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.util.MimeTypes
import com.google.common.collect.ImmutableList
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
                val item = target as SearchCategoryItemViewHolder.Item
                if (!item.isSelected) {
                    (param1 as ImageView).setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColor)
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
                // A track row of ExoPlayer's StyledPlayerControlView. Its TrackSelectionAdapter
                // and TrackInformation are private to the library, so here target is the control
                // view, param1 the row's TrackGroup and param2 the row's track index.
                val outer = target as StyledPlayerControlView
                // Without an attached player the click does nothing.
                val itemPlayer = outer.player ?: return
                val parameters = itemPlayer.trackSelectionParameters
                // Works on a copy of the overrides, so the player's parameters change only in the
                // single assignment at the end.
                val values = HashMap<TrackGroup, TrackSelectionOverride>(parameters.overrides)
                val trackGroup =
                    ImmutableList.of(param2 as Int)
                val mappedTrackInfo =
                    param1 as TrackGroup
                // The override selects just the one track index within the row's group.
                val trackSelection = TrackSelectionOverride(
                    mappedTrackInfo, trackGroup
                )
                val selectedGroup = trackSelection.mediaTrackGroup
                val selectedGroupMediaType =
                    MimeTypes.getTrackType(selectedGroup.getFormat(0).sampleMimeType)
                val iterator =
                    values.values.iterator()
                // Drops existing overrides of the same track type before adding the new one.
                while (iterator.hasNext()) {
                    // Removing same-type overrides keeps at most one per type: choosing a new
                    // audio track replaces an earlier audio override but leaves a text override in
                    // place.
                    if (MimeTypes.getTrackType(iterator
                            .next().mediaTrackGroup.getFormat(0).sampleMimeType) == selectedGroupMediaType
                    ) {
                        iterator.remove()
                    }
                }
                values[selectedGroup] = trackSelection
                // Clears all overrides and re-adds the merged set, so overrides dropped above do
                // not survive in the builder.
                val builder = parameters.buildUpon().clearOverrides()
                for (override in values.values) {
                    builder.addOverride(override)
                }
                val newDisabledRendererIndices =
                    HashSet<Int>(parameters.disabledTrackTypes)
                // Re-enables the chosen group's track type if it had been disabled, such as
                // subtitles switched off before a text track is picked.
                newDisabledRendererIndices.remove(mappedTrackInfo.type)
                itemPlayer.trackSelectionParameters =
                    builder.setDisabledTrackTypes(
                        newDisabledRendererIndices
                    ).build()
                // The row's subtext and the settings window are private to the control view,
                // which updates and dismisses them itself.
            }
        }
    }
}
