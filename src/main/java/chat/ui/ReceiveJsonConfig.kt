/*
 * Shared decoding Json that skips unknown keys and replaces unusable values with property
 * defaults.
 */
package chat.ui

import kotlinx.serialization.json.Json

internal val ReceiveJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
}
