package app.callback2

/**
 * A descriptor's kind, as kotlinx.serialization gives it.
 */
typealias DescriptorKind = kotlinx.serialization.descriptors.SerialKind
