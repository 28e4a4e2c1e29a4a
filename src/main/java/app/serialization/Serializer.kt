package app.serialization

import kotlinx.serialization.KSerializer

/**
 * A serializer of any type, as the serializers module keys hold it.
 */
typealias Serializer = KSerializer<*>
