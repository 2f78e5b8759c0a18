package studio.gallatec.kudanar.helper.data.history

import c4.b_2

import java.io.Serializable
import java.util.ArrayList

class HistoryData : Serializable {

    /**
     * Both lists start empty, not null, when built by this class's constructor.
     */
    @b_2("history_items")
    var markerHistoryItems: ArrayList<HistoryItem> = ArrayList()

    @b_2("markerless_history_items")
    var markerlessAreaSaveItems = ArrayList<HistoryItem>()
}
