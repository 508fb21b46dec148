/*
 * Keeps sending a typing event for the channel while the manager is still typing and the scope is
 * active.
 */
package app.chat.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TypingHeartbeatJob(
    private val manager: TypingManager,
    private val channelId: String
) {
    suspend fun run(scope: CoroutineScope) {
        // Typing is checked only between delays, so the loop ends after the current interval once
        // typing turns false.
        while (scope.isActive && manager.typing) {
            manager.emitTyping(channelId, true)
            delay(manager.heartbeatInterval)
        }
    }
}
