package app.errors

/**
 * Carries the names of the missing fields along with the message.
 */
class MissingFieldsException(@JvmField val missingFields: ArrayList<Any>, message: String?, cause: MissingFieldsException?) : AppException(message, cause) {
}
