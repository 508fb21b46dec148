/*
 * Starts or resumes a timer session. It shows the foreground notification, handles heart-rate
 * collection according to the timer state, marks the timer STARTED and begins per-second ticking;
 * stopServiceJob later cancels that ticking through the stored handle.
 */
package timer.session

import com.talratix.guarda.R
import android.os.Bundle
import com.talratix.guarda.common.timer.TimerState
import com.talratix.guarda.R.string
import com.talratix.guarda.mind.session.logic.timer.TimerService
import app.ui.resources.ScreenHelper

internal suspend fun TimerService.startServiceJob(
    sessionName: String,
    sessionId: String?,
    timerNotificationTarget: Long,
    shouldStartHeartRateCollection: Boolean,
    bundle: Bundle
) {
    val stringProvider = notificationManager.stringProvider
    notificationManager.startForegroundNotification(
        service = this,
        timeText = listOf(
            stringProvider.getString(string.home_card_advanced_title),
            stringProvider.getString(string.exercise_summary_combined_intense_minutes_description)
        ).joinToString("://"),
        arguments = bundle
    )
    if (shouldStartHeartRateCollection) {
        // From IDLE a new collection starts only when a session id is given; any other state, such
        // as STOPPED, resumes the existing collection.
        when (timerState.value) {
            TimerState.IDLE -> {
                if (sessionId != null) {
                    mindWelreRelCollector.startHeartRateCollection(sessionId)
                }
            }

            else -> mindWelreRelCollector.resumeHeartRateCollection()
        }
    }
    timerState.value = TimerState.STARTED
    val timer = ScreenHelper.createTimer()
    // The first tick comes after 1000 ms and then every 1000 ms, matching the 1000 that
    // TimerTickTask adds to elapsed time on each run.
    timer.scheduleAtFixedRate(TimerTickTask(this, sessionName, timerNotificationTarget), 1000, 1000)
    countdownTimer = timer
}
