/*
 * Sends a composed message over the socket and reconciles the local list, where the temporary
 * entry's uuid equals text. The reply is decoded to MessageReceivedData and mapped into a chat
 * message. That message becomes lastMessage, refreshes the conversation preview and is passed to
 * updateMessages. If the emit fails or no message can be built, the temporary entry is marked
 * ERROR.
 */
package chat.ui

import app.chat.mapper.toChatMessage
import app.chat.mapper.toConversationPreview
import app.ext.toOrgJsonValue
import app.result.Result2 as Result
import chat.message2.MessageSend
import com.talratix.guarda.chat.logic.domain.message.MessageReceivedData
import com.talratix.guarda.chat.logic.domain.message.MessageState
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject

internal suspend fun ChatViewModel.sendMessageCoroutine(messageSend: MessageSend, text: String) {
    // encodeDefaults = false leaves properties that are still at their default values out of the
    // payload.
    val payload: JSONObject = Json { encodeDefaults = false }.encodeToJsonElement(messageSend).toOrgJsonValue() as JSONObject
    val result = webSocket.emit("conversation:message:new", arrayOf(payload))
    if (result is Result.Success) {
        // Only the first element of the reply array is read, through its string form, with unknown
        // keys ignored. An empty array yields null and so leads to ERROR.
        val response = result.data.firstOrNull()?.toString()?.let { content ->
            Json { ignoreUnknownKeys = true }.decodeFromString<MessageReceivedData>(content)
        }
        val message = response?.data
            ?.let { wire ->
                wire.toChatMessage(
                    currentUserRef = state.value.user,
                    channel = state.value.channelInfo,
                    configs = state.value.configs,
                    allTimeParticipants = state.value.allTimeParticipants
                )
            }
        if (message != null) {
            lastMessage = message
            updateLastMessage(toConversationPreview(message))
            // text is passed as replaceUuid, the same uuid used to find the temporary entry when
            // marking it ERROR.
            updateMessages(listOf(message), replaceUuid = text)
        } else {
            updateState { copy(messages = messages.map { if (it.uuid == text) it.copy(state = MessageState.ERROR) else it }) }
        }
    } else {
        updateState { copy(messages = messages.map { if (it.uuid == text) it.copy(state = MessageState.ERROR) else it }) }
    }
}
