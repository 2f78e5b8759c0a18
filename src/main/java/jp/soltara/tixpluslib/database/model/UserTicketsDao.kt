/*
 * Declares Room operations on user ticket rows: whole-row insert and update, single-column updates
 * for blur, sharing, sending, consumption and vaccine state, lookups by ticket id or order number,
 * and bulk deletes. insertOrUpdateUserTickets first fetches the row for user_ticket_id and, inside
 * one transaction, either updates it in full while keeping the stored vaccine_check or inserts the
 * new row. Blur status is held as a BlurStatus ordinal: the enum overload of
 * updateUserTicketBlurStatus writes it and canDisplayTicket reads it back, so reordering
 * BlurStatus constants would change the meaning of stored values.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.table.UserTickets

interface UserTicketsDao {

    /**
     * Ordinals follow declaration order: FALSE 0, TRUE 1, CONSUMED_ONLY 2, the one three-valued
     * status here.
     */
    enum class TicketCanSendStatus {
        FALSE,
        TRUE,
        CONSUMED_ONLY,
    }

    /**
     * This enum and the four two-constant enums below all map FALSE to ordinal 0 and TRUE to
     * ordinal 1.
     */
    enum class TicketCanCancelAllStatus {
        FALSE,
        TRUE,
    }

    enum class TicketCanReturnPiaStatus {
        FALSE,
        TRUE,
    }

    enum class TicketCanReturnStatus {
        FALSE,
        TRUE,
    }

    enum class TicketCanShareStatus {
        FALSE,
        TRUE,
    }

    enum class UserTicketsBoolStatus {
        FALSE,
        TRUE,
    }

    /**
     * user_tickets到插入或者是整个更新
     */
    @Transaction
    fun insertOrUpdateUserTickets(userTickets: UserTickets) {

        // user_ticketsテーブルなのか調べる
        val userTicketsRecordExist = isUserTicketsRecord(userTickets.user_ticket_id)
        // let runs only for an existing row; its block ends in a Unit call, so the elvis branch
        // below runs only when the lookup returned null.
        userTicketsRecordExist?.let {
            // The full-row update writes every column, so the stored vaccine_check is copied onto
            // the incoming object first; without this a refresh would overwrite the vaccine state.
            // The caller's object is changed in place.
            userTickets.vaccine_check = it.vaccine_check
            updateUserTickets(userTickets)
        } ?: run {
            insertUserTickets(userTickets)
        }
    }


    /**
     * REPLACE means a direct insert with an existing primary key replaces that row, including its
     * vaccine_check, unlike insertOrUpdateUserTickets.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    
    fun insertUserTickets(userTickets: UserTickets)

    /**
     * 所有 user_ticket_id 的取得
     */
    fun getAllTkid(): List<Int>

    /**
     * 確認tkid的user_ticketsテーブル有無
     */
    fun isUserTicketsRecord(tkid: Int): UserTickets?

    /**
     * user_ticketsテーブル全カラムの更新
     */
    @Update(entity = UserTickets::class)
    
    fun updateUserTickets(userTickets: UserTickets)

    /**
     * user_ticketsテーブルの権限状態(blur_status)の更新
     */
    fun updateUserTicketBlurStatus(tkid: Int, blurStatus: Int)


    /**
     * Writes the enum as its ordinal, e.g. SHARING is stored as 3 and DISTRIBUTION_RECEIVED as 8.
     */
    fun updateUserTicketBlurStatus(tkid: Int, blurStatus: BlurStatus) {
        updateUserTicketBlurStatus(tkid, blurStatus.ordinal)
    }

    /**
     * user_ticketsテーブルのblur_status, can_shareの更新
     */
    fun updateSharedTicketStatus(tkid: Int, blurStatus: Int, canShareStatus: Int)

    /**
     * user_ticketsテーブルの送付状態の更新
     */
    fun updateSentTicketStatus(tkid: Int, cancelAllFlag: Int)


    /**
     * 检查门票是否可以显示的函数
     */
    fun canDisplayTicket(tkid: Int): Boolean {
        val status = getBlurStatus(tkid)
        // True only when the stored value is NONE's ordinal 0; any other state, e.g. TRADING (2)
        // or MIRROR (6), hides the ticket.
        return status == BlurStatus.NONE.ordinal

    }

    /**
     * user_ticketsテーブルの実施中の場合の消込
     */
    fun updateConsumptionStatusByConsumed(
        tkid: Int,
        stampId: Int,
        year: String,
        month: String,
        day: String,
        hour: String,
        minute: String,
        totalMillis: Long,
    )

    /**
     * user_ticket。tableの中止時の消込
     */
    fun updateConsumptionStatusByCancel(tkid: Int)

    /**
     * blur_status的取得
     */
    fun getBlurStatus(tkid: Int): Int

    /**
     * order_noからcidの取得
     */
    fun getCidByOrderNo(orderNo: String): Int

    /**
     * order_noからselect_user_ticketsの取得
     */
    fun getSelectUserTicketsAll(orderNo: String): List<UserTickets>

    /**
     * user_ticketsテーブルの指定order_noのPrecedeIdを取得する
     */
    fun getPrecedeIdByOrderNo(orderNo: String): Int

    /**
     * user_ticketsテーブルの指定order_noのselect_user_ticketsの取得(branch_no指定)
     */
    fun getSelectUserTicketsByBranchNo(
        orderNo: String,
        branchNoList: List<Int>,
    ): List<UserTickets>

    /**
     * tkidからスタンプ済みIDの取得
     */
    fun getStampedId(tkid: Int): String?

    /**
     * order_noからスタンプ済みIDの一覧を取得
     */
    fun getStampedIdList(orderNo: String): List<String>

    /**
     * user_tickets的消化状态更新（执行时）
     */
    fun updateConsumptionStatusByConsumedList(
        tkidList: List<Int>,
        stampId: Int,
        year: String,
        month: String,
        day: String,
        hour: String,
        minute: String,
        totalMillis: Long,
    )

    /**
     * ユーザーチケットテーブルの取消用。複数チケットの消化状態を取消時更新
     */
    fun updateConsumptionStatusByCancelList(tkidList: List<Int>)

    /**
     * user_ticketsテーブルのorder_noから表示可能チケットを取得
     */
    fun canDisplayTickets(orderNo: String): List<Int>

    /**
     * user_ticketsテーブルの解除可能チケットのorder_noから取得
     */
    fun canUnlockTickets(orderNo: String): List<Int>

    /**
     * user_ticketsテーブルのorder_noからスタンプ可能チケットを取得
     */
    fun canStampTickets(orderNo: String): List<Int>

    /**
     * user_ticketsテーブルのorder_noから未スタンプのチケットを取得
     */
    fun notStamped(orderNo: String): List<Int>

    /**
     * user_ticketsテーブルの配布のステータス、有効期限更新
     */
    fun updateStatusOfDistribution(
        tkid: Int,
        year: String,
        month: String,
        day: String,
        hour: String,
        minute: String,
    )

    /**
     * user_ticketsテーブルのseats_type_detailの更新
     */
    fun updateUserTicketSeatsTypeDetail(tkid: Int, seatTypeDetail: String)

    /**
     * user_ticketsテーブルのワクチン関連のstatusの更新
     */
    fun updateVaccineCheckStatus(tkid: Int, flg: Int)

    /**
     * user_ticketsテーブルからseats_type_detailの取得
     */
    fun getUserTicketSeatsTypeDetail(tkid: Int): String

    /**
     * Returns both vaccine fields for one ticket as a Vaccine pair of review status and check
     * flag.
     */
    fun getVaccineInformation(tkid: Int): Vaccine

    data class Vaccine(
        val vp_status: Int,
        val checkFlg: Int,
    )

    /**
     * tkidに対応しないレコードの全削除
     */
    fun deleteByNotInTkids(tkids: List<Int>)

    /**
     * tkidsのレコードを削除
     */
    fun deleteByTkids(tkids: List<Int>)

    /**
     * テーブル内にレコードがあるかを取得
     */
    suspend fun hasEntries(): Boolean

}
