package app.navigation

import kotlinx.serialization.json.Json
import java.net.URLDecoder

/**
 * A navigation argument as the route carries it (URL-encoded JSON) back to its JSON text, for
 * [json] to read.
 */
fun decodeNavArgument(value: String, json: Json): String = URLDecoder.decode(value, "utf-8")
