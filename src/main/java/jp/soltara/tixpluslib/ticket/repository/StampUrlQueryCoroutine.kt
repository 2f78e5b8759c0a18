/*
 * Reads the stamp image URL for mstStampId from stampsDao without switching dispatchers.
 */
package jp.soltara.tixpluslib.ticket.repository

class StampUrlQueryCoroutine(
    private val repository: TicketCommonRepository,
    private val mstStampId: Int
) {
    suspend operator fun invoke(): String? {
        return repository.stampsDao.getStampImageUrl(mstStampId)
    }
}
