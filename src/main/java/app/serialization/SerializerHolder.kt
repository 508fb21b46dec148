/*
 * Turns any Kotlin value into a JsonElement tree so that values typed Any can be serialized
 * through a contextual serializer. Serializing converts the value and then delegates to
 * JsonElement's serializer. Deserializing hands back the JsonElement itself.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.SerializersModule

object SerializerHolder {
    /**
     * Lets values typed Any, such as those of the analytics data maps, be written as JSON: strings,
     * numbers, booleans, nulls, maps and lists as such, anything else as its text.
     */
    val module: SerializersModule = SerializersModule {
        // Contextual entries are only used where the format looks up a contextual serializer, such
        // as for properties marked @Contextual.
        contextual(Any::class, AnyValueSerializer)
    }
}

private object AnyValueSerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.toJsonElement())
    }

    /**
     * A round trip does not restore the Kotlin types: a written Map is read back as a JsonObject.
     */
    override fun deserialize(decoder: Decoder): Any = decoder.decodeSerializableValue(JsonElement.serializer())
}

/**
 * JsonElement is matched before Map and Iterable because JsonObject is a Map and JsonArray a List.
 * Map keys pass through toString, so mapOf(1 to listOf(true, null)) becomes {"1":[true,null]}.
 */
private fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.toJsonElement() })
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    is Array<*> -> JsonArray(map { it.toJsonElement() })
    else -> JsonPrimitive(toString())
}
