/*
 * Holds one received message decoded from JSON, mapping snake_case wire keys onto Kotlin property
 * names.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * uuid, sent_at, channel_uuid, author_uuid and pos must be present or decoding fails; every other
 * field decodes as null when absent, and highRiskConversationAt reads
 * high_risk_conversation_started_at.
 */
@Serializable
data class MessageReceived(
    val uuid: String,
    val contents: String? = null,
    @SerialName("sent_at")
    val sentAt: String,
    @SerialName("high_risk_conversation_started_at")
    val highRiskConversationAt: String? = null,
    @SerialName("channel_uuid")
    val channelUuid: String,
    @SerialName("author_uuid")
    val authorUuid: String,
    @SerialName("pos")
    val position: String,
    @SerialName("replies_to")
    val reply: Reply? = null,
    @SerialName("custom_type")
    val customType: String? = null,
    val metadata: Metadata? = null,
    val reactions: List<MessageReaction>? = null,
    val files: List<SocketFile>? = null,
)
