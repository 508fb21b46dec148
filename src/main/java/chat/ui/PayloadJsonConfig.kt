/*
 * Defines a file-private Json that skips unknown keys and coerces unusable values to property
 * defaults.
 */
package chat.ui

import kotlinx.serialization.json.Json

private val PayloadJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
}
