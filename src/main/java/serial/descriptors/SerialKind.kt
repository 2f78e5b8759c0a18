/*
 * Descriptor kinds whose string form is the subclass's simple name, with hashCode taken from that
 * string.
 */
package serial.descriptors

sealed class SerialKind {
    object ClassKind : SerialKind()

    object ObjectKind : SerialKind()

    // ------ final string representation ------
    final override fun hashCode(): Int = toString().hashCode()
    final override fun toString(): String = this::class.simpleName!!
}
