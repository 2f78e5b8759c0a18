package serial.descriptors

/**
 * Builder action that adds nothing, so the resulting descriptor has zero elements.
 */
internal object EmptyBuilderAction : Function1<DescriptorBuilder, Unit> {
    override fun invoke(builder: DescriptorBuilder) {
    }

}
