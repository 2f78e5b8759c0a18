/*
 * Moshi factory that picks a sealed type's subtype from an integer field. It is built immutably:
 * of() starts empty, and withSubtype and withDefaultValue each return a new factory. create() then
 * serves only the base type, and its adapter reads the label ahead of time before handing the
 * whole object to that subtype's adapter.
 */
package jp.soltara.tixpluslib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Decodes a sealed response type by an integer label ("status"): each label names a subtype, and
 * a label with no subtype decodes as the default subtype (if one is set).
 */
class CustomPolymorphicJsonAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String,
    private val labels: List<Int>,
    private val subtypes: List<Type>,
    private val defaultType: Type?
) : JsonAdapter.Factory {

    fun withSubtype(subtype: Class<out T>, label: Int): CustomPolymorphicJsonAdapterFactory<T> {
        // A repeated label throws IllegalArgumentException, so each label maps to exactly one
        // subtype.
        require(!labels.contains(label)) { "Labels must be unique." }
        return CustomPolymorphicJsonAdapterFactory(baseType, labelKey, labels + label, subtypes + subtype, defaultType)
    }

    /**
     * Calling again replaces the earlier default.
     */
    fun withDefaultValue(subtype: Class<out T>): CustomPolymorphicJsonAdapterFactory<T> =
        CustomPolymorphicJsonAdapterFactory(baseType, labelKey, labels, subtypes, subtype)

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Exact raw-type match, so the subtype adapters requested below come from other factories
        // and do not recurse into this one.
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) {
            return null
        }
        val adapters = subtypes.map { moshi.adapter<Any>(it) }
        val defaultAdapter = defaultType?.let { moshi.adapter<Any>(it) }
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // peekJson reads ahead without consuming, so the chosen adapter still sees the
                // whole object, label included.
                val label = reader.peekJson().use { peeked -> readLabel(peeked) }
                val index = labels.indexOf(label)
                // The elvis applies to the else branch only. For example, with labels [0,1],
                // {"status":2} or a missing status uses the default, and it throws if no default
                // is set.
                val adapter = if (index >= 0) adapters[index] else defaultAdapter
                    ?: throw JsonDataException("Expected one of $labels for key '$labelKey' but found $label")
                return adapter.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                // Matches the exact runtime class; a subclass of a registered subtype goes to the
                // default.
                val index = subtypes.indexOf(value?.javaClass as Type?)
                val adapter = if (index >= 0) adapters[index] else defaultAdapter
                    ?: throw IllegalArgumentException("Expected one of $subtypes but found $value")
                adapter.toJson(writer, value)
            }
        }.nullSafe()
    }

    private fun readLabel(reader: JsonReader): Int? {
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == labelKey) {
                // A non-integer label makes nextInt throw JsonDataException; an explicit null
                // counts as no label.
                return if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Int>() else reader.nextInt()
            }
            reader.skipValue()
        }
        return null
    }

    companion object {
        fun <T> of(baseType: Class<T>, labelKey: String): CustomPolymorphicJsonAdapterFactory<T> =
            CustomPolymorphicJsonAdapterFactory(baseType, labelKey, emptyList(), emptyList(), null)
    }
}
