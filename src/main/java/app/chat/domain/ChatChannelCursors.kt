/*
 * Pairs two nullable cursors that kotlinx.serialization reads from the last_seen and last_received
 * keys.
 */
package app.chat.domain

import chat.message2.Cursor2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatChannelCursors(
    @SerialName("last_seen")
    val lastSeen: Cursor2?,
    @SerialName("last_received")
    val lastReceived: Cursor2?,
)
