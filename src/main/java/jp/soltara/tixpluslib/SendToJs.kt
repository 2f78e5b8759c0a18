package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

/**
 * Result handed back to the web page's JS callback: whether the action succeeded and its value
 * (or the error text).
 */
@Serializable
data class SendToJs(
    val status: Boolean,
    val result: String
)
