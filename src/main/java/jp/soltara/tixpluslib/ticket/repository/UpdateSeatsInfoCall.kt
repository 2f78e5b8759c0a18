/*
 * Fetches seat details for a batch of user tickets and stores them through the repository in two
 * passes. Display settings are saved first, then seat locations. Success or the server's error is
 * reported in the holder, but only after both passes finish.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoError
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoSuccess
import jp.soltara.tixpluslib.api.dataclass.UserTicketSeats
import kotlin.jvm.internal.Ref

internal suspend fun UpdateSeatsInfoCall(repository: TicketListLoadRepository, targetUserId: Int, tkTicketIds: List<Int>, holder: Ref.ObjectRef<ApiResult?>) {
    // The ids are sent as one comma-separated string; for example [12, 34] becomes "12,34".
    val info = repository.userTicketSeats.getSeatsInfoResponse(
        ApiCommonRequest(
            targetUserId,
            repository.getUuid(),
            repository.getOemUserId(),
            repository.getDeviceToken(),
            repository.getAid(),
            repository.getUid(),
            repository.getLanguageCode(),
        ),
        tkTicketIds.joinToString(separator = ",")
    )

    // without a response the holder keeps its previous value
    if (info != null) {
        holder.element = when (info) {
            is SeatsInfoSuccess -> {
                (info.response?.info?.userTicketSeats ?: listOf()).run {
                    forEach {
                        // Missing values are saved as zero: a null ticket id becomes 0, a null
                        // millisecond value becomes 0L and null visibility or title flags become
                        // 0.
                        repository.saveSeatsInfo(
                            it.userTicketId ?: 0,
                            it.seatTypeDetail,
                            it.seatDisplayAtYear,
                            it.seatDisplayAtMonth,
                            it.seatDisplayAtDay,
                            it.seatDisplayAtMilli ?: 0.toLong(),
                            it.isSeatVisible ?: 0,
                            it.isSeatInTitle ?: 0
                        )
                    }

                    // The second pass stores gate, floor, block, row and up to four seat parts in
                    // one batch, passing userTicketId through even when it is null.
                    repository.saveUserTicketSeats(
                        this.map {
                            UserTicketSeats(
                                it.userTicketId,
                                it.gate,
                                it.floor,
                                it.block,
                                it.row,
                                it.seat1,
                                it.seat2,
                                it.seat3,
                                it.seat4,
                            )
                        })
                }

                // If either save throws, execution never reaches this value and the holder is not
                // assigned.
                ApiSuccess(null)
            }
            is SeatsInfoError -> repository.getErrorCodeResult(info.response)
        }
    }
}
