/*
 * Subscribes to "conversation:thinking" and folds decoded events into a running participant list
 * that starts empty; scan emits that empty list first.
 */
package app.chat.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

class ThinkingManager(
  private val webSocket: SocketConnection,
) {
  suspend fun collectThinkingParticipants(): Flow<List<String>> {
    val upstream = webSocket.subscribe("conversation:thinking")
    return ThinkingParticipantsFlow(upstream, this)
      .scan(emptyList()) { participants, event ->
        ThinkingParticipantsFilter(participants, event)
      }
  }
}
