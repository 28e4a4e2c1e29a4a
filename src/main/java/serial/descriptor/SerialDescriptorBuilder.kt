/*
 * Collects element names and descriptors, in the order they are added, into four parallel lists
 * that a descriptor later reads by index.
 */
package serial.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(
    private val serialName: String
) {
    val names: MutableList<String> = mutableListOf()
    private val nameSet = HashSet<String>()
    val descriptors: MutableList<SerialDescriptor> = mutableListOf()
    val annotations: MutableList<List<Annotation>> = mutableListOf()
    val optionalFlags: MutableList<Boolean> = mutableListOf()

    fun addElement(elementName: String, descriptor: SerialDescriptor) {
        // A repeated name throws IllegalArgumentException before any list is touched, so the lists
        // stay the same length. New elements start with no annotations and are not optional.
        require(nameSet.add(elementName)) {
            "Element with name '$elementName' is already registered in $serialName"
        }
        names += elementName
        descriptors += descriptor
        annotations.add(emptyList())
        optionalFlags += false
    }
}
