package jp.soltara.tixpluslib.ticket.repository

class StampIdQueryCoroutine(
    private val repository: TicketCommonRepository,
    private val num1: Int,
    private val num2: Int
) {
    suspend operator fun invoke(): Int? {
        // Runs on the caller's dispatcher; num1 and num2 are passed in the order received.
        return repository.ticketsDao.getStampId(num1,num2)
    }
}
