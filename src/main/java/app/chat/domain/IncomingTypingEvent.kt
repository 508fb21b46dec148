/*
 * Describes one user's typing status in one channel, with each field read from its snake_case key
 * via kotlinx.serialization.
 */
package app.chat.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name differs from this package, so that string, not the package path,
 * identifies this type wherever serial names are used.
 */
@Serializable
@SerialName("com.talratix.guarda.chat.logic.domain.IncomingTypingEvent")
data class IncomingTypingEvent(
    @SerialName("user_uuid") val userUuid: String,
    @SerialName("channel_uuid") val channelUuid: String,
    @SerialName("is_typing") val isTyping: Boolean,
)
