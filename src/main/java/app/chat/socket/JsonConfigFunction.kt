/*
 * Lenient JSON settings, shared by the pin and typing-event decoders.
 */
package app.chat.socket

import kotlinx.serialization.json.JsonBuilder

internal val HeartbeatJsonConfig: JsonBuilder.() -> Unit = {
  isLenient = true
}
