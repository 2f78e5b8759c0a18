/*
 * Checks the name and kind, lets the caller's lambda add elements to a DescriptorBuilder, then
 * builds a GeneratedSerialDescriptor whose element count is the number of names added.
 */
package serial.descriptors

object SerialDescriptors {
    @JvmStatic
    fun buildSerialDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (DescriptorBuilder) -> Unit
    ): GeneratedSerialDescriptor {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
        val sdBuilder = DescriptorBuilder(serialName)
        builder(sdBuilder)
        return GeneratedSerialDescriptor(
            serialName, kind, sdBuilder.names.size, typeParameters.asList(), sdBuilder
        )
    }
}
