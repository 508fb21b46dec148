package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * Pairs deserialize with its descriptor, exposed as a method rather than a property.
 */
interface DescribedDeserializer<T> {
    fun deserialize(decoder: Decoder): T
    fun getDescriptor(): SerialDescriptor
}
