/*
 * Thinking-event JSON settings: ignore unknown keys, coerce unusable values to defaults.
 */
package app.chat.socket

import kotlinx.serialization.json.JsonBuilder

internal val ThinkingJsonConfig: JsonBuilder.() -> Unit = {
  ignoreUnknownKeys = true
  coerceInputValues = true
}
