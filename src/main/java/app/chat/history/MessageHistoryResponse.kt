/*
 * A serializable wrapper for a history reply. When the data field is absent it decodes as null.
 */
package app.chat.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.history.MessageHistoryResponse")
data class MessageHistoryResponse(
    val data: MessageHistoryContent? = null,
)
