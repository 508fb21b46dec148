/*
 * Maps an Android color int to a "#AARRGGBB" hex string and parses such strings back into a color
 * int.
 */
package com.sendbird.message.template.internal.consts

import android.graphics.Color
import androidx.annotation.ColorInt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializer to serialize/deserialize a color int as a "#AARRGGBB" string.
 */
internal object ColorIntAsStringSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ColorInt", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Int) {
        // Masking the widened Long with 0xFFFFFFFF drops sign extension, so opaque red (-65536)
        // prints as #FFFF0000 instead of sixteen hex digits.
        encoder.encodeString(String.format("#%08X", 0xFFFFFFFF and value.toLong()))
    }

    override fun deserialize(decoder: Decoder): Int {
        val colorString = decoder.decodeString()
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        return Color.parseColor(colorString)
    }
}
