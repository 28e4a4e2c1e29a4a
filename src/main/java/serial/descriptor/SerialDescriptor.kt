package serial.descriptor

/**
 * The descriptors here are kotlinx.serialization's.
 */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
