package app.formatting

import app.pair.base64Decode
import app.pair.urlDecode
import kotlinx.serialization.json.Json

/**
 * Reads back the navigation arguments that base64Encode wrote (URL-encoding, then Base64).
 */
object FeedbackIdFormatter {
    /**
     * Returns the JSON text inside [value], for [json] to parse.
     */
    fun decode(value: String, @Suppress("UNUSED_PARAMETER") json: Json): String = value.base64Decode().urlDecode()
}
