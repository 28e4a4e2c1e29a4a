/*
 * Declares a type that exposes its element names as a set, plus an extension that copies a
 * descriptor list into an array in list order.
 */
package serial.internal

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A descriptor that keeps the set of its element names.
 */
interface DescriptorProvider {
    val elementNames: Set<String>
}

fun List<SerialDescriptor>.toDescriptorArray(): Array<SerialDescriptor> = toTypedArray()
