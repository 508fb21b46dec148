/*
 * Converts a CSVColor to and from a plain string value: decoding wraps the raw string in a new
 * CSVColor, and encoding writes whatever getColorHexString returns.
 */
package com.sendbird.message.template.internal.consts

import com.sendbird.message.template.internal.model.CSVColor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CSVColorIntAsStringSerializer : KSerializer<CSVColor> {
    /**
     * The descriptor is a primitive string, so formats treat each color as one string value, not a
     * nested object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CSVColor class", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): CSVColor {
        val colorString = decoder.decodeString()
        return CSVColor(colorString)
    }

    override fun serialize(encoder: Encoder, value: CSVColor) {
        encoder.encodeString(value.getColorHexString())
    }
}
