/*
 * Converts Date values to and from UTC timestamp strings for kotlinx.serialization, using one
 * fixed pattern that ends in a literal Z.
 */
package app.booking.slot

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class DateSerializer : KSerializer<Date> {
    @Suppress("ConstPropertyName")
    companion object {
        /**
         * The quoted 'Z' is a literal character, not a zone field. Parsing and formatting use
         * UTC so the literal suffix matches the value.
         */
        private const val constDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

    /**
     * Every call to serialize or deserialize on this serializer instance uses this one formatter.
     */
    private val formatter = SimpleDateFormat(constDateFormat, Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * The descriptor name carries the pattern, and each value is encoded as a plain string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "Date($constDateFormat)",
            PrimitiveKind.STRING
        )

    /**
     * SimpleDateFormat.parse throws ParseException when the start of the text doesn't match the
     * pattern.
     */
    override fun deserialize(decoder: Decoder): Date {
        return formatter.parse(decoder.decodeString())!!
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(formatter.format(value))
    }
}
