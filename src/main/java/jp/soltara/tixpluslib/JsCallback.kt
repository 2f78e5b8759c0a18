package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

/**
 * Message the web page posts to the app: the callback to answer and the action with its
 * string parameters.
 */
@Serializable
data class JsCallback(
    val callbackId: Int,
    val callable: Callable
) {
    @Serializable
    data class Callable(
        val action: String,
        val params: List<String> = emptyList()
    )
}

/**
 * The same message read only for its callback id and action; the parameters are read later with
 * the type the action needs ([JsCallbackAny]).
 */
@Serializable
data class JsCallbackCommon(
    val callbackId: Int,
    val callable: Callable
) {
    @Serializable
    data class Callable(
        val action: String
    )
}

/**
 * The message with parameters of type [T] (objects rather than strings).
 */
@Serializable
data class JsCallbackAny<T>(
    val callbackId: Int,
    val callable: Callable<T>
) {
    @Serializable
    data class Callable<T>(
        val action: String,
        val params: List<T?> = emptyList()
    )
}
