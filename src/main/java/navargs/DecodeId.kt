package navargs

import app.pair.base64Decode
import app.pair.urlDecode
import kotlinx.serialization.json.Json

/**
 * Reads back a navigation argument written with app.pair.base64Encode (URL-encoded, then Base64):
 * the Base64 is decoded first, then the URL encoding. The codec is the one the argument's value is
 * decoded with afterwards; the text itself needs nothing from it.
 */
@Suppress("UNUSED_PARAMETER")
fun String.decodeId(codec: Json): String = base64Decode().urlDecode()
