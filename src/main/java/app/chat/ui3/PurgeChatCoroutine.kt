/*
 * Sends a conversation purge request for the current channel over the socket. On success, it
 * clears the typing-participant avatars and asks the chat to scroll to the bottom.
 */
package app.chat.ui3

import app.chat.purge.PurgeRequest
import app.ext.toOrgJsonValue
import app.result.Result2
import chat.ui.ChatUiState
import kotlinx.serialization.json.Json
import org.json.JSONObject

internal suspend fun MonaLisaChatViewModel.purgeChat() {
    val result = webSocket2.emit(
        requestFor = "conversation:purge",
        data = arrayOf(
            PurgeRequest(channelName = (state.value as ChatUiState).channelName)
                .let {
                    // A new Json instance is built on every call; ignoreUnknownKeys only affects
                    // decoding, so encoding here is unaffected.
                    Json { ignoreUnknownKeys = true }
                        .encodeToJsonElement(PurgeRequest.serializer(), it).toOrgJsonValue() as JSONObject
                }
        )
    )
    if (result is Result2.Success) {
        stateHolder.value = stateHolder.value.copy(
            typingParticipantsImageUrls = emptyList(),
            isToScrollToBottom = true
        )
    }
}
