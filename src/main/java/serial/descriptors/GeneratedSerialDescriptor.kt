/*
 * A SerialDescriptor built from a filled DescriptorBuilder, whose names, descriptors, annotations
 * and optional flags are copied into parallel arrays indexed by element position. Index lookups
 * read those arrays directly, name lookups go through a name-to-index map, and the hash is
 * computed once on first use.
 */
package serial.descriptors

import hashing.DescriptorHashing
import serial.internal.CachedNames

class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder
) : SerialDescriptor, CachedNames {

    /**
     * Duplicate names collapse here, so this set can be smaller than elementNames.
     */
    val uniqueNames: HashSet<String> = HashSet(builder.names)
    val elementNames: Array<String> = builder.names.toTypedArray()

    override val annotations: List<Annotation> get() = emptyList()

    val elementDescriptors: Array<SerialDescriptor> =
        builder.descriptors.toTypedArray()

    val elementAnnotations: Array<List<Annotation>> =
        builder.annotations.toTypedArray()

    val elementOptionals: BooleanArray = builder.optionals.toBooleanArray()

    override val isNullable: Boolean get() = false

    override val isInline: Boolean get() = false

    val elementIndices: Map<String, Int> =
        elementNames.withIndex().map { it.value to it.index }.toMap()

    val typeParameterDescriptors: Array<SerialDescriptor>

    /**
     * A name that is not one of the elements yields -3 instead of throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptionals[index]

    override fun getElementNames(): Set<String> = uniqueNames

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Equality checks the serial name, the type parameters, the element count, and each element
     * descriptor's serialName and kind. Element names, annotations and optional flags are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            if (elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName ||
                elementDescriptors[index].kind != other.getElementDescriptor(index).kind
            ) return false
        }

        return true
    }

    override fun toString(): String {
        return (0 until elementsCount).joinToString(", ", prefix = "$serialName(", postfix = ")") {
            elementNames[it] + ": " + elementDescriptors[it].serialName
        }
    }

    init {
        typeParameterDescriptors = typeParameters.toTypedArray()
    }

    /**
     * Declared after the init block, so typeParameterDescriptors is set before this lambda can
     * run. DescriptorHashing computes the value once, and later hashCode calls reuse it.
     */
    val hashCodeLazy: Lazy<Int> = lazy { DescriptorHashing.hashCodeImpl(this,
        typeParameterDescriptors
    )}
}
