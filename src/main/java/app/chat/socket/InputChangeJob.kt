/*
 * Waits the guaranteed idle delay, then clears the manager's typing flag and idle job and emits a
 * stopped-typing event.
 */
package app.chat.socket

import kotlinx.coroutines.delay

class InputChangeJob(
    private val manager: TypingManager,
    private val channelId: String
) {
    suspend fun run() {
        delay(TypingManager.GUARANTEED_DELAY)

        manager.typing = false
        manager.idleJob?.cancel(); manager.idleJob = null
        manager.emitTyping(channelId, false)

    }
}
