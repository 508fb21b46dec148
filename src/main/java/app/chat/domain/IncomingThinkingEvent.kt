/*
 * Serializable flag of whether a user is thinking in a channel, read from snake_case keys.
 */
package app.chat.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncomingThinkingEvent(
    @SerialName("user_uuid")
    val userUuid: String,
    @SerialName("channel_uuid")
    val channelUuid: String,
    @SerialName("is_thinking")
    val isThinking: Boolean,
)
