/*
 * Asks the socket whether the client is ready and acts on the reply. collect emits "client:ready"
 * with no arguments and decodes the first reply element as a ConnectionResponse. On READY status
 * it resets the retry state, restarts the heartbeat job and launches ConversationListCollector.
 * Any other status, a missing reply or a failed emit calls viewModel.reconnect instead. All state
 * it reads and writes lives on the shared ChatViewModel.
 */
package chat.ui

import androidx.lifecycle.viewModelScope
import app.result.Result2 as Result
import com.talratix.guarda.chat.logic.ConnectionResponse
import com.talratix.guarda.chat.logic.ConnectionResponseStatus
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class ClientReadyCollector(
    private val viewModel: ChatViewModel,
) {

    /**
     * Lenient parsing with unknown keys ignored, so reply fields that ConnectionResponse does not
     * declare do not make decoding fail.
     */
    class ClientReadyJsonConfig : Function1<JsonBuilder, Unit> {
        override fun invoke(receiver: JsonBuilder) {
            receiver.isLenient = true
            receiver.ignoreUnknownKeys = true
        }
    }

    suspend fun collect() {
        val result = viewModel.webSocket.emit("client:ready", arrayOf())
        when (result) {
            is Result.Success -> {
                // An empty reply array leaves response null, so the status check below fails and
                // control goes to reconnect.
                val response = result.data.firstOrNull()?.toString()?.let {
                    Json(builderAction = ClientReadyJsonConfig()).decodeFromString<ConnectionResponse>(it)
                }
                val data = response?.data
                if (data?.status == ConnectionResponseStatus.READY) {
                    viewModel.logger.debug("Socket not ready: $data")

                    // The block runs only while isReconnecting is false, and it sets the flag to
                    // true.
                    if (!viewModel.isReconnecting) {
                        viewModel.logger.debug("WebSocket connected successfully")
                        viewModel.resumeCount = 0
                        viewModel.maxRetriesReached = false
                        viewModel.isReconnecting = true
                        val heartbeatManager = viewModel.heartbeatManager
                        val onHeartbeatMissed = { viewModel.onHeartbeatUnauthorized() }
                        // Restart the heartbeat, cancelling any previous run first
                        heartbeatManager.job?.cancel(null)
                        // Clearing job before the launch means job never points at the cancelled
                        // run.
                        heartbeatManager.job = null
                        heartbeatManager.job = heartbeatManager.scope.launch {
                            heartbeatManager.runHeartbeat(onHeartbeatMissed)
                        }
                        // The conversation list is fetched in its own coroutine, so collect
                        // returns without waiting for it.
                        viewModel.viewModelScope.launch { ConversationListCollector(viewModel).collect() }
                    }
                } else {
                    viewModel.logger.debug("Socket not ready: $data")
                    viewModel.reconnect()
                }
            }

            else -> {
                viewModel.logger.debug("Error collecting client ready: $result")
                viewModel.reconnect()
            }
        }
    }
}
