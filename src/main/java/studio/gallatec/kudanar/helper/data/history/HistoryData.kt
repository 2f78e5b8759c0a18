/*
 * Serializable record of saved history, held as two lists of HistoryItem.
 */
package studio.gallatec.kudanar.helper.data.history

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class HistoryData : Serializable {

    @SerializedName("history_items")
    var markerHistoryItems: ArrayList<HistoryItem> = ArrayList()

    /**
     * Starts empty, so a JSON object without this key still yields an empty list.
     */
    @SerializedName("markerless_history_items")
    var markerlessAreaSaveItems = ArrayList<HistoryItem>()
}
