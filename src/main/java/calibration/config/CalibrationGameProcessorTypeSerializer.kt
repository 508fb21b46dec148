/*
 * Serializes a String field that holds a processor type name. Reading decodes a nullable string,
 * passes it to CalibrationGameProcessorType.fromTypeName and keeps the resulting typeName, while
 * writing emits the string unchanged.
 */
package calibration.config

import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationGameProcessorType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CalibrationGameProcessorTypeSerializer : KSerializer<String> {
    /**
     * It is nullable, so a null in the input reaches fromTypeName instead of failing to decode.
     */
    private val stringSerializer = String.serializer().nullable
    override val descriptor: SerialDescriptor = stringSerializer.descriptor

    override fun deserialize(decoder: Decoder): String {
        return CalibrationGameProcessorType.fromTypeName(decoder.decodeSerializableValue(stringSerializer)).typeName
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
