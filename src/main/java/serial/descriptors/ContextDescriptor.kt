/*
 * A SerialDescriptor whose only working members are serialName, toString and equals. Every other
 * property and method, hashCode included, throws NullPointerException when reached.
 */
package serial.descriptors

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

internal class ContextDescriptor : SerialDescriptor {
    // No name is held here, so the getter yields null.
    @Suppress("UNCHECKED_CAST")
    override val serialName: String get() = (arrayOfNulls<String>(1) as Array<String>)[0]
    override val kind: SerialKind get() = throw NullPointerException()

    override val annotations: List<Annotation> get() = throw NullPointerException()

    override val isNullable: Boolean get() = throw NullPointerException()

    override val isInline: Boolean get() = throw NullPointerException()

    override fun getElementIndex(name: String): Int = throw NullPointerException()

    override val elementsCount: Int get() = throw NullPointerException()

    override fun getElementName(index: Int): String = throw NullPointerException()

    override fun isElementOptional(index: Int): Boolean = throw NullPointerException()

    override fun getElementAnnotations(index: Int): List<Annotation> = throw NullPointerException()

    override fun getElementDescriptor(index: Int): SerialDescriptor = throw NullPointerException()

    /**
     * Fixed text, the same for every instance.
     */
    override fun toString(): String = "ContextDescriptor(kClass: null, original: null)"
    override fun hashCode(): Int = throw NullPointerException()
    /**
     * Any two ContextDescriptor instances compare equal and nothing else does. Because hashCode
     * throws, putting an instance into a HashSet or HashMap throws as well.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is ContextDescriptor -> false
        else -> true
    }
}
