package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

/**
 * Tickets the web page reports as sent (distributed or shared), as in its JS callback.
 */
@Serializable
data class SendTickets<T>(
    val user_tickets: List<T>? = null
)

/** 譲渡したチケット */
@Serializable
data class DistributedTicket(
    val user_ticket_id: Int,
    val distribution_expired_at: String? = null
)

/** 共有したチケット */
@Serializable
data class SharedTicket(
    val user_ticket_id: Int,
    val blur_status: Int,
    val can_share_status: Int
)
