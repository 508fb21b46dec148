/*
 * Serializable payload saying whether the user is typing in a channel, encoded under snake_case
 * keys with a fixed serial name.
 */
package app.chat.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.OutgoingTypingEvent")
data class OutgoingTypingEvent(
    @SerialName("channel_uuid") val channelUuid: String,
    @SerialName("is_typing") val isTyping: Boolean,
)
