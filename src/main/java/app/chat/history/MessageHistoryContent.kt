/*
 * A serializable page of chat history holding the received messages and their paging cursors,
 * under a fixed serial name.
 */
package app.chat.history

import com.talratix.guarda.chat.logic.domain.message.MessageReceived
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.history.MessageHistoryContent")
data class MessageHistoryContent(
    val messages: List<MessageReceived>,
    val paging: Paging,
)
