/*
 * Decodes one reaction: user_uuid is required, while a missing emoji field decodes as null.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageReaction(
    @SerialName("user_uuid")
    val userUuid: String,
    val emoji: String? = null
)
