/*
 * Fetches the pinned action once by emitting a request with the current channel name over the
 * socket, then stores the first entry of the decoded response.
 */
package chat.ui

import app.result.Result2
import chat.pinnedaction.PinnedActionListRequest
import chat.pinnedaction.PinnedActionListResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

// Rede + mapeamento, assíncrono
suspend fun ChatViewModel.collectPinnedActionList() {
    // A one-shot request, not a subscription, over the chat's socket.
    val pinned = webSocket
        .emit(
            "conversation:message:pin:list",
            arrayOf(JSONObject(Json { ignoreUnknownKeys = true }
                .encodeToString(PinnedActionListRequest(state.value.channelName))))
        )
        .run {
            // A non-success result, an empty payload, a null response or an empty data list all
            // give null.
            when (this@run) {
                is Result2.Success -> {
                    this@run.data.firstOrNull()?.let {
                        val response: PinnedActionListResponse? = Json { ignoreUnknownKeys = true }
                            .decodeFromString<PinnedActionListResponse>(it.toString())

                        response?.data?.firstOrNull()
                    }
                }

                else -> null
            }
        }

    // The result, null included, replaces whatever pinned action the state holder had.
    stateHolder.value.value = stateHolder.value.value.copy(pinnedAction = pinned)
}
