/*
 * Holds one channel participant decoded from snake_case JSON by kotlinx.serialization.
 */
package com.talratix.guarda.chat.logic.conversationlist

import app.chat.domain.ChatChannelCursors
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only cursors and bio have defaults, so every other key must appear in the JSON, though the
 * nullable ones may hold null.
 */
@Serializable
internal data class ConversationListChannelParticipant(
    @SerialName("user_uuid") val uuid: String,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("profile_picture") val pictureUrl: String?,
    @SerialName("removed_at") val removedAt: String?,
    val cursors: ChatChannelCursors? = null,
    val type: ParticipantType,
    val bio: Map<String, String>? = null
)
