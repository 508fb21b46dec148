/*
 * Holds one channel of the conversation list, decoded from JSON together with its participants.
 */
package com.talratix.guarda.chat.logic.conversationlist

import app.chat.domain.ChatChannelCursors
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the high-risk timestamp may be missing from the JSON; cursors must be present and non-null.
 */
@Serializable
internal data class ConversationListChannelResponse(
    val uuid: String,
    val title: String?,
    @SerialName("sub_title") val subTitle: String?,
    @SerialName("picture_url") val pictureUrl: String?,
    @SerialName("high_risk_conversation_started_at") val highRiskConversationAt: String? = null,
    val cursors: ChatChannelCursors,
    val participants: List<ConversationListChannelParticipant>
)
