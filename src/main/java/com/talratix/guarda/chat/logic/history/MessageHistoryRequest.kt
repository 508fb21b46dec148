/*
 * Serializable request body that names a channel by uuid and carries optional history options.
 */
package com.talratix.guarda.chat.logic.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * options has no default value, so under default Json settings its key must be present even when
 * it is null.
 */
@Serializable
public data class MessageHistoryRequest(
    @SerialName("channel_uuid")
    public val channelUuid: String,
    @SerialName("options")
    public val options: MessageHistoryOptions?
)
