/*
 * Copies the parallel lists of a SerialDescriptorBuilder into arrays and answers element queries
 * by position, with a name-to-index map for lookups by name. Equality and hashing look at the
 * serial name, the type parameters and each element's descriptor serial name. The hash is computed
 * once and then cached.
 */
package serial.descriptor

import app.callback2.DescriptorKind
import kotlinx.serialization.encoding.CompositeDecoder
import serial.internal.DescriptorProvider
import serial.internal.toDescriptorArray

class SerialDescriptorImpl internal constructor(
    override val serialName: String,
    override val kind: DescriptorKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder
) : SerialDescriptor, DescriptorProvider {

    override val elementNames: Set<String> = builder.names.toHashSet()
    private val elementNameArray = builder.names.toTypedArray()
    private val elementDescriptors = builder.descriptors.toDescriptorArray()
    private val elementAnnotations = builder.annotations.toTypedArray()
    private val elementOptional = builder.optionalFlags.toBooleanArray()

    /**
     * Each name maps to the position where the builder added it. The builder rejects duplicate
     * names, so no entry is overwritten here.
     */
    private val indexByName =
        elementNameArray.withIndex().map { (index, name) ->
            name to index
        }.toMap()

    private val typeParameterDescriptors =
        typeParameters.toDescriptorArray()

    /**
     * The hash walks every element, so it is computed lazily on the first hashCode() call and
     * reused after that.
     */
    private val hashCodeLazy = lazy {
        calculateHashCode()
    }

    override val isNullable: Boolean get() = false

    /**
     * The index getters throw ArrayIndexOutOfBoundsException for any index outside the builder's
     * element range. elementsCount comes from the constructor, not from these arrays.
     */
    override fun getElementName(index: Int): String =
        elementNameArray[index]

    /**
     * An unknown name returns CompositeDecoder.UNKNOWN_NAME instead of throwing.
     */
    override fun getElementIndex(name: String): Int =
        indexByName[name] ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> =
        elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean =
        elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SerialDescriptorImpl) return false

        if (serialName != other.serialName ||
            !typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) ||
            elementsCount != other.elementsCount
        ) {
            return false
        }

        // Elements count as equal when their descriptors share both serial name and kind. The
        // element names themselves are not compared in this loop.
        repeat(elementsCount) { index ->

            val leftSerialName =
                elementDescriptors[index].serialName

            val rightSerialName =
                other.getElementDescriptor(index).serialName

            if (leftSerialName != rightSerialName ||
                elementDescriptors[index].kind != other.getElementDescriptor(index).kind
            ) {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int = hashCodeLazy.value

    override fun toString(): String =
        (0 until elementsCount).joinToString(
            separator = ", ",
            prefix = "$serialName(",
            postfix = ")"
        ) { getElementName(it) + ": " + getElementDescriptor(it).serialName }

    private fun calculateHashCode(): Int {
        var result = serialName.hashCode()

        result = 31 * result +
                typeParameterDescriptors.contentHashCode()

        // The fold starts at 1. With two elements whose combined name and serial-name hashes are
        // h0 and h1, the result is 31*(31*1+h0)+h1. Kinds are not included, so descriptors that
        // differ only in kind can get the same hash.
        result = 31 * result +
                (0 until elementsCount).fold(1) { acc, index ->

                    31 * acc +
                            getElementName(index).hashCode() +
                            getElementDescriptor(index).serialName.hashCode()
                }

        return result
    }
}
