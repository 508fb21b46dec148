/*
 * Updates a stored session reminder, schedules its alarms again, records analytics and then runs
 * SaveRemindersUseCase, turning that result into a Result2<Boolean>. The order makes sure alarms
 * and the success event happen only after the database row was updated.
 */
package app.reminders

import app.ext.logger
import app.reminder.db.ReminderDao
import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.reminders.logic.reminders.toEntity
import reminders.ReminderAnalytics
import reminders2.Reminder

class UpdateSessionReminderUseCase(
    private val database: ReminderDao,
    private val reminderSaver: ReminderAlarmManager,
    private val scheduleCleaner: SaveRemindersUseCase,
    private val reminderEvents: ReminderAnalytics
) {

    suspend fun updateReminder(reminder: Reminder, isTimeChanged: Boolean): Result2<Boolean> {
        val newReminder = reminder.toEntity()
        val updated = database.update(newReminder)
        // Any count other than exactly one updated row stops here, before alarms are scheduled.
        if (updated != 1) {
            reminderEvents.trackSaveReminderError("updated")
            return ApiResultFallback
        }

        reminderSaver.scheduleAlarms(reminder)

        reminderEvents.trackSaveReminder(reminder, "updated", isTimeChanged)

        val cleanedResult = scheduleCleaner.invoke()

        return try {
            // Any success becomes Success(true) whatever its data. Error and loading results are
            // passed through unchanged.
            when (cleanedResult) {
                is Result2.Success -> Result2.Success(true)
                is Result2.ErrorResult -> cleanedResult as Result2<Boolean>
                is Result2.Loading -> cleanedResult as Result2<Boolean>
            }
        } catch (e: Exception) {
            logger.error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
