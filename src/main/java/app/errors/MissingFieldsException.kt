/*
 * Serialization exception that also carries the caller's missingFields list as a field.
 */
package app.errors

import kotlinx.serialization.SerializationException

class MissingFieldsException(@JvmField val missingFields: ArrayList<Any>, message: String?, cause: MissingFieldsException?) : SerializationException(message, cause) {
}
