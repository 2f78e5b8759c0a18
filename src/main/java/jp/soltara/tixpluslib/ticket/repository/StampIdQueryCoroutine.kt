package jp.soltara.tixpluslib.ticket.repository

class StampIdQueryCoroutine(
    private val repository: TicketCommonRepository,
    private val concertId: Int,
    private val precedeId: Int
) {
    suspend operator fun invoke(): Int? {
        // Runs on the caller's dispatcher; concertId and precedeId are passed in the order received.
        return repository.ticketsDao.getStampId(concertId,precedeId)
    }
}
