/*
 * A single shared builder action that leaves the given ClassSerialDescriptorBuilder unchanged.
 */
package serial.descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal object EmptyBuilderAction : Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
    }

}
