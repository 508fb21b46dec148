/*
 * Re-runs alarm scheduling whenever the system reports an event that can invalidate set alarms: an
 * exact-alarm permission change, a time or timezone change, boot, or an update of this app.
 */
package com.talratix.guarda.reminders.ui.receivers

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.injection.receivers.RemindersSchedulerAlarmReceiverBase
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.reminders.ScheduleRemindersAlarmsUseCase

class RemindersSchedulerAlarmReceiver : RemindersSchedulerAlarmReceiverBase() {

    /**
     * Accessing it before injection throws UninitializedPropertyAccessException, since it is
     * lateinit.
     */
    @Inject
    lateinit var scheduleRemindersAlarmsUseCase: ScheduleRemindersAlarmsUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // Any other action, or a null intent, does nothing.
        when (intent?.action) {
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED -> runBlocking(EmptyCoroutineContext) { scheduleRemindersAlarmsUseCase.scheduleAlarms() }
        }
    }
}
