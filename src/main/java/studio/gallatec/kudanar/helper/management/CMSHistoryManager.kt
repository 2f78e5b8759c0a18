/*
 * Keeps a device-local history of loaded markers and of markerless area saves as one JSON file,
 * rebuilt in full on every change. Each public mutator reads the whole history through
 * getLocalHistory, edits one of its two lists, and writes everything back with
 * saveLocalHistoryJSON. The descending-timestamp getters also prune entries whose markersInfo end
 * has expired and persist the pruned list. checkMarkerlessAreaSave chains those getters with
 * checkKeepFileMarkerlessAreaSave and removeMarkerlessAreaSave, so a read can also delete history
 * entries and content folders.
 */
package studio.gallatec.kudanar.helper.management

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.history.HistoryData
import studio.gallatec.kudanar.helper.data.history.HistoryItem
import java.io.BufferedReader
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.ArrayList
import java.util.Date

// 履歴管理
// 取得した履歴はJSON化し、ローカルに保存する
class CMSHistoryManager {
    companion object {
        // ローカルの履歴を取得（ローカルのJSONファイルから取得する）
        @JvmStatic
        fun getHistory(): HistoryData {
            return getLocalHistory()
        }

        // マーカー履歴に追加（いつマーカーを何番読み込んだか、端末ローカルの履歴に保存する）
        @JvmStatic
        fun addMarkerHistory(artistId: Int, markersInfoItem: MarkersInfoItem) {
            val historyItem = HistoryItem()
            historyItem.artistId = artistId
            historyItem.markersInfo = markersInfoItem
            historyItem.timeStamp = Date()

            // 同一のアーティストIDとコードのマーカーがある場合には、古い履歴を削除する
            val history = getLocalHistory()
            // An entry is a duplicate when both artistId and markersInfo code match; a null code
            // on both sides also counts as a match.
            val deleteMarkerHistoryItems =
                history.markerHistoryItems.filter { historyItem.artistId == it.artistId }
                    .filter { historyItem.markersInfo?.code == it.markersInfo?.code }
            if (deleteMarkerHistoryItems.isNotEmpty()) {
                // Only the first duplicate is removed, so if the file already holds two matching
                // entries, one of them stays.
                deleteMarkerHistoryItems[0].let { history.markerHistoryItems.remove(it) }
            }

            // The new entry goes at the end of the list, so list order is not time order; callers
            // that need order use the sorted getters.
            history.markerHistoryItems.add(historyItem)
            saveLocalHistoryJSON(history)
        }

        // 描画データのエリア保存を有効にしたか、端末ローカルの履歴に保存する
        // 同じIDのマーカーは1つにする
        @JvmStatic
        fun addMarkerlessAreaSave(artistId: Int, markersInfoItem: MarkersInfoItem) {
            // A null conditions or a null flag is treated like false, so nothing is recorded
            // unless the flag is exactly true.
            if(markersInfoItem.conditions?.areaLimitedFlag != true) { return }

            val historyItem = HistoryItem()
            historyItem.artistId = artistId
            historyItem.markersInfo = markersInfoItem
            historyItem.timeStamp = Date()

            // 既存の履歴と被っている場合は一度削除して差し替える
            val history = getLocalHistory()
            // Unlike marker history, duplicates here are matched on artistId plus markersInfo id,
            // not code.
            val deleteMarkerHistoryItems =
                history.markerlessAreaSaveItems.filter { historyItem.artistId == it.artistId }
                    .filter { historyItem.markersInfo?.id == it.markersInfo?.id }
            if (deleteMarkerHistoryItems.isNotEmpty()) {
                deleteMarkerHistoryItems[0].let { history.markerlessAreaSaveItems.remove(it) }
            }
            history.markerlessAreaSaveItems.add(historyItem)
            saveLocalHistoryJSON(history)
        }


        // マーカーレスの認識後に描画保存を有効にしたかの履歴を削除し、該当ファイルも削除する
        @JvmStatic
        fun removeMarkerlessAreaSave(artistId: Int, markersInfoItem: MarkersInfoItem) {
            // 1. 履歴の削除
            val history = getLocalHistory()
            val targetList = history.markerlessAreaSaveItems.filter { it.artistId == artistId }.filter {it.markersInfo?.id == markersInfoItem.id}
            if (targetList.isNotEmpty()) {
                history.markerlessAreaSaveItems.remove(targetList[0])
                // The file is rewritten only when an entry was actually removed.
                saveLocalHistoryJSON(history)
            }

            // 2. ファイル（コンテンツフォルダ）の削除
            val contentFolder = CMSFileManager.getContentFolderFromMarkersInfoItem(artistId, markersInfoItem)
            // The folder is deleted even when no history entry matched, so this also clears
            // leftover files.
            if (contentFolder.exists()) {
                CMSFileManager.deleteFileIfExists(contentFolder)
            }
        }

        // マーカーレスの描画データ保存の履歴があり、再生期限内の時にtrueを返す
        // 残す必要がなくなった履歴と該当ファイルはここで削除する
        @JvmStatic
        fun checkMarkerlessAreaSave(downloadMarkersInfoItem: MarkersInfoItem): Boolean {
            // 該当のデータが履歴にない時にはfalseを返す
            val sortedList = getMarkerlessAreaSaveItemListByDescendingTimeStamp()
            // Matching is by id only, ignoring artistId, and the `!!` throws if any stored entry
            // has a null markersInfo. The list is already pruned of entries whose end has expired,
            // and that pruning may have rewritten the file.
            val targetDataList = sortedList.filter { it.markersInfo!!.id == downloadMarkersInfoItem.id }
            if (targetDataList.isNotEmpty()) {
                // 該当のデータがあった場合

                // 再生期限が切れているか確認する
                val firstItemEndTime = targetDataList.first()?.markersInfo?.conditions?.areaFilePlayEndTime
                // Expiry is computed before any removal below, so the result reflects the play end
                // time even if the files are deleted on the next lines.
                val isEndDateExpired = CMSUtilityFunctions.expiryDate(firstItemEndTime)

                // The newest matching entry is checked and removed if not worth keeping. For
                // example, if its folder is missing but the play end is still in the future, the
                // history entry is removed and the method still returns true.
                if (!checkKeepFileMarkerlessAreaSave(targetDataList.first()!!.artistId, targetDataList.first()!!.markersInfo!!)) {
                    removeMarkerlessAreaSave(targetDataList.first()!!.artistId, targetDataList.first()!!.markersInfo!!)
                }

                return !isEndDateExpired
            }
            return false
        }

        // 指定のマーカーレスの描画データ保存を残すべきかを返す
        @JvmStatic
        fun checkKeepFileMarkerlessAreaSave(artistId: Int, markersInfoItem: MarkersInfoItem): Boolean {
            // 該当のデータが履歴にない
            val sortedList = getMarkerlessAreaSaveItemListByDescendingTimeStamp()
            // Same `!!` and id-only matching as in checkMarkerlessAreaSave; artistId is used only
            // to locate the folder.
            val targetDataList = sortedList.filter { it.markersInfo!!.id == markersInfoItem.id }
            if(targetDataList.isEmpty()) { return false }

            // ファイルが存在しない
            val contentFolder = CMSFileManager.getContentFolderFromMarkersInfoItem(artistId, markersInfoItem)
            if(!contentFolder.exists()) { return false }

            // 期限切れ
            val isAreaFileSave = !CMSUtilityFunctions.expiryDate(markersInfoItem.conditions?.areaSaveEndTime)
            val isAreaFilePlay = !CMSUtilityFunctions.expiryDate(markersInfoItem.conditions?.areaFilePlayEndTime)
            if(!isAreaFileSave && !isAreaFilePlay) { return false }

            return true
        }

        // 時系列順（降順）のマーカーレスの描画データ保存を有効にした時の履歴を返す
        @JvmStatic
        fun getMarkerlessAreaSaveItemListByDescendingTimeStamp(): ArrayList<HistoryItem> {
            val history = getLocalHistory()
            val markerHistoryItems = history.markerlessAreaSaveItems
            // Null timestamps compare as smaller than any date, so they end up last in descending
            // order.
            val sortedByTimeStamp = markerHistoryItems.sortedByDescending {it.timeStamp}
            var isExpired = false
            val unexpiredHistoryList = ArrayList<HistoryItem>()
            for (item in sortedByTimeStamp) {
                if (!CMSUtilityFunctions.expiryDate(item.markersInfo?.end)) {
                    unexpiredHistoryList.add(item)
                } else {
                    isExpired = true
                }
            }
            if (isExpired) {
                // 期限切れの履歴が存在していたら、履歴を更新してreturnする
                val history = getHistory()
                history.markerlessAreaSaveItems = unexpiredHistoryList
                saveLocalHistoryJSON(history)
            }

            return unexpiredHistoryList
        }

        // 時系列順（降順）のマーカーの履歴を返す（期限切れの履歴は消して返す）
        // 期限切れのデータがある場合は`saveLocalHistoryJSON(historyData: HistoryData)`を呼ぶ
        @JvmStatic
        fun getMarkerHistoryItemListByDescendingTimeStamp(): ArrayList<HistoryItem> {
            val history = getLocalHistory()
            val markerHistoryItems = history.markerHistoryItems
            val sortedByTimeStamp = markerHistoryItems.sortedByDescending {it.timeStamp}
            var isExpired = false
            val unexpiredHistoryList = ArrayList<HistoryItem>()
            for (item in sortedByTimeStamp) {
                if (!CMSUtilityFunctions.expiryDate(item.markersInfo?.end)) {
                    unexpiredHistoryList.add(item)
                } else {
                    isExpired = true
                }
            }
            if (isExpired) {
                // 期限切れの履歴が存在していたら、履歴を更新してreturnする
                val history = getHistory()
                // Mirrors the area-save getter: only markerHistoryItems is replaced before saving.
                history.markerHistoryItems = unexpiredHistoryList
                saveLocalHistoryJSON(history)
            }

            return unexpiredHistoryList
        }

        // ローカルに保存されている履歴をJSONで書き出し
        @JvmStatic
        fun saveLocalHistoryJSON(historyData: HistoryData) {
            try {
                // HistoryDataオブジェクトをJSONObjectに変換
                val jsonObj = JSONObject(Gson().toJson(historyData))

                // ファイルが存在していれば一度削除する
                val file = CMSFileManager.getFileLocalJsonHistory()
                if (file.exists()) {
                    // Deleting and re-creating the file means a failure after this point leaves no
                    // history file, and the next read then returns an empty HistoryData.
                    file.delete()
                }

                // ファイルを作成
                file.createNewFile()

                // 保存したJSONをファイルに書き込み
                val writer = FileWriter(CMSFileManager.getFileLocalJsonHistory())
                writer.use {
                    it.write(jsonObj.toString())
                    it.flush()
                }
            } catch (e: IOException) {
                // 書き込みに失敗した場合は何もしない
            } catch (e: JSONException) {
                // 変換に失敗した場合は何もしない
            }
        }

        // ローカルの履歴を取得（ローカルのJSONファイルから取得する）
        private fun getLocalHistory(): HistoryData {
            val fileHistory = CMSFileManager.getFileLocalJsonHistory()
            if (fileHistory.exists()) {
                // Any read or parse exception falls through to an empty HistoryData, so corrupt
                // history is handled the same way as missing history.
                try {
                    // ローカルのJSONファイルを読み込んでhistoryDataを返す
                    val json = readFile(fileHistory.path)
                    return Gson().fromJson(json, HistoryData::class.java)
                } catch (e: Exception) {
                    // NGの時は例外が発生するため下段に進む
                }
            }
            return HistoryData()
        }

        // ファイルを文字列で読み込んで返す
        private fun readFile(filePath: String): String {
            val isr = FileReader(filePath)
            val br = BufferedReader(isr)
            var line: String? = null
            val sb = StringBuilder()
            br.use { reader ->
                while (reader.readLine()?.also { line = it } != null) {
                    sb.append(line)
                }
            }
            return sb.toString()
        }
    }
}
