/*
 * Wraps a Serializer so that two keys are equal exactly when their serializers are equal.
 */
package app.rx.source

import app.serialization.Serializer

internal class SerializerKey(val serializer: Serializer) : CallbackBase() {

    override fun equals(other: Any?) = (other as? SerializerKey)?.serializer == serializer
    override fun hashCode() = serializer.hashCode()
}
