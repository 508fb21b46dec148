/*
 * Pauses a running session. elapsedTime is left unchanged here, so a later start continues
 * counting from it.
 */
package timer.session

import com.talratix.guarda.common.timer.TimerState
import com.talratix.guarda.mind.session.logic.timer.TimerService

internal suspend fun TimerService.stopServiceJob() {
    mindWelreRelCollector.pauseHeartRateCollection()
    timerState.value = TimerState.STOPPED
    countdownTimer?.cancel()
}
