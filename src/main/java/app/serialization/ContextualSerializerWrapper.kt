package app.serialization

import app.descriptors.ClassBoundDescriptor
import app.serialization.support.serializerNotRegistered
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

/**
 * Looks up the real serializer for serializableClass in the encoder's or decoder's module on every
 * call, not once up front.
 */
class ContextualSerializerWrapper<T : Any>(
    val serializableClass: KClass<T>,
    serializers: Array<KSerializer<*>>
) : KSerializer<T> {

    /**
     * These are handed to getContextual as the serializers for the class's type arguments.
     */
    val serializers: List<KSerializer<*>> = serializers.asList()
    override val descriptor: SerialDescriptor = ClassBoundDescriptor(
        buildSerialDescriptor(
            "kotlinx.serialization.ContextualSerializer",
            SerialKind.CONTEXTUAL
        ) {
            annotations = emptyList()
        },
        serializableClass
    )

    override fun deserialize(decoder: Decoder): T {
        val module = decoder.serializersModule
        val kClass = serializableClass
        // If the module has no contextual entry for the class, this fails through
        // serializerNotRegistered instead of returning null.
        val serializer = module.getContextual(kClass, serializers)
            ?: serializerNotRegistered(kClass)
        return decoder.decodeSerializableValue(serializer) as T
    }

    override fun serialize(encoder: Encoder, value: T) {
        val module = encoder.serializersModule
        val kClass = serializableClass
        // The cast to Any lets the value of type T be encoded without a type mismatch.
        val serializer: SerializationStrategy<Any> =
            module.getContextual(kClass, serializers) as SerializationStrategy<Any>?
                ?: serializerNotRegistered(kClass)
        encoder.encodeSerializableValue(serializer, value)
    }
}
