/*
 * Wraps a received message under the JSON key data, which decodes as null when missing.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.Serializable

@Serializable
data class MessageReceivedData(
    val data: MessageReceived? = null
)
