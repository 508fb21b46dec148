package app.chat.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

class HeartbeatManager(
  val webSocket: SocketConnection,
  val scope: CoroutineScope,
) {
  var job: Job? = null

  /**
   * Volatile so the running loop sees a changed interval.
   */
  @Volatile
  var intervalMillis: Long = 1000L

  /** Runs the heartbeat until the job is cancelled or the server answers "unauthorized". */
  suspend fun runHeartbeat(onUnauthorized: () -> Unit) = coroutineScope { heartbeatLoop(this@HeartbeatManager, onUnauthorized) }
}
