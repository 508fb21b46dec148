/*
 * Receives the reminder alarm broadcast and, when its action matches, passes the reminder id and
 * weekday from its extras to the injected notification handler.
 */
package com.talratix.guarda.reminders.ui.receivers

import app.reminders3.ReminderNotificationAlarmHandler as ReminderNotifier
import android.content.Context
import android.content.Intent
import app.injection.receivers.AlarmTriggerReceiverBase
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class AlarmTriggerReceiver : AlarmTriggerReceiverBase() {

    @Inject
    lateinit var reminderNotificationAlarmHandler: ReminderNotifier

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        if (context != null && intent != null && intent.action == "com.talratix.guarda.reminders.logic.ALARM_TRIGGERED") {
            // Only null extras end the call here; Bundle.getInt gives 0 for a missing key.
            val reminderId = intent.extras?.getInt("reminder_id") ?: return
            val weekDay = intent.extras?.getInt("week_day") ?: return

            // runBlocking keeps onReceive from returning until the suspending handler finishes.
            runBlocking {
                reminderNotificationAlarmHandler(
                    sessionId = reminderId,
                    weekDay = weekDay
                )
            }
        }
    }
}
