/*
 * Per-tick work for the session timer: advances elapsed time and refreshes the ongoing
 * notification, plus a one-time finish alert.
 */
package timer.session

import com.talratix.guarda.R
import com.talratix.guarda.R.string
import com.talratix.guarda.mind.session.logic.timer.TimerService
import java.util.TimerTask

class TimerTickTask(private val service: TimerService, private val sessionName: String, private val targetTime: Long) : TimerTask() {

    override fun run() {
        service.elapsedTime.value += 1000
        service.notificationManager.updateNotification(service.elapsedTime.value, sessionName)
        // Exact equality fires the alert on one tick only. With elapsedTime starting at 0 and a
        // 60000 target, that is the 60th run, and later ticks keep counting without alerting.
        if (service.elapsedTime.value == targetTime) {
            val stringProvider = service.notificationManager.stringProvider
            service.notificationManager.showNotification(
                stringProvider.getString(
                    string.notification_exercise_session_time_finished_title__, sessionName
                ),
                stringProvider.getString(string.notification_exercise_session_time_finished_desc)
            )
        }
    }
}
