/*
 * Lets a String property hold an arbitrary JSON subtree: decoding reads any JSON element and keeps
 * its compact text, and encoding parses that text back into an element.
 */
package com.sendbird.message.template.internal.consts

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

object JsonElementToStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("StringJsonSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        // JsonElement's serializer needs a JSON decoder, so this works only with the Json format.
        return decoder.decodeSerializableValue(JsonElement.serializer()).toString()
    }

    override fun serialize(encoder: Encoder, value: String) {
        // Throws if the string is not valid JSON.
        encoder.encodeSerializableValue(JsonElement.serializer(), Json.parseToJsonElement(value))
    }
}
