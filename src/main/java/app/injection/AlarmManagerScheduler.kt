/*
 * Schedules and cancels exact wake-up alarms that broadcast to AlarmTriggerReceiver, one alarm per
 * reminder and week day. matches builds a PendingIntent and registers it. canHandle rebuilds the
 * same intent and request code so that the system finds that alarm and cancels it. Both methods
 * report failure as false and do not throw.
 */
package app.injection

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.check.Checker
import com.talratix.guarda.reminders.ui.receivers.AlarmTriggerReceiver

class AlarmManagerScheduler(
    val context: Context,
    val alarmManager: AlarmManager
) : Checker {

    override fun matches(reminderId: Int, weekDay: Int, triggerAtMillis: Long): Boolean {
        // Check if we can schedule exact alarms (Required for Android 12+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without the exact-alarm permission, false is returned before any PendingIntent is
            // created.
            if (!alarmManager.canScheduleExactAlarms()) {
                return false
            }
        }

        // The action and request code must stay identical to those in canHandle, because
        // PendingIntents are matched on action, target and request code, not on extras. For
        // example, weekDay 3 and reminderId 42 give request code 30042. FLAG_UPDATE_CURRENT
        // replaces the extras of a matching PendingIntent that already exists.
        val intent = Intent(context, AlarmTriggerReceiver::class.java).apply {
            action = "com.talratix.guarda.reminders.logic.ALARM_TRIGGERED"
            putExtra("reminder_id", reminderId)
            putExtra("week_day", weekDay)
        }

        // The request code is unique per reminder and week day
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            weekDay * 10000 + reminderId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return try {
            // RTC_WAKEUP reads triggerAtMillis as wall-clock epoch milliseconds and wakes the
            // device, and AllowWhileIdle lets the alarm fire in Doze. Any exception, such as a
            // SecurityException, becomes false.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAtMillis,
                pendingIntent
            )
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun canHandle(reminderId: Int, weekDay: Int): Boolean {
        val intent = Intent(context, AlarmTriggerReceiver::class.java).apply {
            action = "com.talratix.guarda.reminders.logic.ALARM_TRIGGERED"
            putExtra("reminder_id", reminderId)
            putExtra("week_day", weekDay)
        }

        // FLAG_CANCEL_CURRENT cancels an existing matching PendingIntent before it makes the new
        // one. The new one is then passed to AlarmManager.cancel, which removes alarms whose
        // intent matches it.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            weekDay * 10000 + reminderId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return try {
            alarmManager.cancel(pendingIntent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
