/*
 * Wraps a SerialDescriptorImpl together with a KClass. Kind, element count and every per-element
 * query are forwarded to the wrapped descriptor, while the wrapper gets its own serial name. Two
 * wrappers are equal only when both the wrapped descriptor and the class match.
 */
package serial.descriptor

import app.callback2.DescriptorKind
import kotlin.reflect.KClass

internal class ContextDescriptor(
    val original: SerialDescriptorImpl,
    val kClass: KClass<*>
) : SerialDescriptor {

    /**
     * If the original is named "Box" and the class's simpleName is "Int", the serial name becomes
     * "Box<Int>".
     */
    override val serialName: String =
        original.serialName + '<' + kClass.simpleName + '>'

    override val isNullable: Boolean get() = false
    override val kind: DescriptorKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean =
        original.isElementOptional(index)

    override fun equals(other: Any?): Boolean {
        val that = other as? ContextDescriptor ?: return false

        return original == that.original &&
                kClass == that.kClass
    }

    /**
     * The serial name already contains the original's name, so two equal wrappers (same original,
     * same class) always produce the same hash.
     */
    override fun hashCode(): Int =
        kClass.hashCode() * 31 +
                serialName.hashCode()

    override fun toString(): String =
        "ContextDescriptor(kClass: $kClass, original: $original)"
}
