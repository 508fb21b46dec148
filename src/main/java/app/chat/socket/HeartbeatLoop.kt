/*
 * Emits "heartbeat" once per interval until the scope is cancelled or an acknowledgement contains
 * "unauthorized", which calls onUnauthorized and stops.
 */
package app.chat.socket

import app.result.Result2 as Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.heartbeatLoop(
  manager: HeartbeatManager,
  onUnauthorized: () -> Unit,
) {
  while (isActive) {
    // intervalMillis is reread each pass, so a change applies to the next wait.
    delay(manager.intervalMillis)
    val response = manager.webSocket.emit("heartbeat")
    // An "unauthorized" acknowledgement ends the heartbeat.
    if (response is Result.Success) {
      val payload = response.data.firstOrNull()?.toString()
      if (payload != null && payload.contains("unauthorized", ignoreCase = true)) {
        onUnauthorized()
        return
      }
    }
  }
}
