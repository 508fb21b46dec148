package app.chat.socket

import kotlinx.coroutines.Job

class HeartbeatManager(
  val webSocket: SocketConnection,
  private val scheduler: xL.d_2,
) {
  var job: Job? = null

  /**
   * Volatile so the running loop sees a changed interval.
   */
  @Volatile
  var intervalMillis: Long = 1000L
}
