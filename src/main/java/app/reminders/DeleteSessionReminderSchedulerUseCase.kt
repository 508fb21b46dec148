/*
 * Deletes one session reminder by id and logs an analytics event for success or failure. On
 * success it passes each week day to the remote reminders object and then runs
 * SaveRemindersUseCase. It returns false when the reminder is not found or when the delete does
 * not remove exactly one row.
 */
package app.reminders

import app.reminder.db.ReminderDao
import app.domain.activity.WeekDayHelper
import reminders.ReminderAnalytics
import app.check.Checker

class DeleteSessionReminderSchedulerUseCase(
    private val database: ReminderDao,
    private val reminderRepository: SessionReminderScheduler,
    private val remoteReminders: GetRemoteSessionReminderSchedulersUseCase,
    private val localDeleter: SaveRemindersUseCase,
    private val reminderEvents: ReminderAnalytics
) {
    suspend operator fun invoke(reminderId: Int): Boolean {
        val reminder = reminderRepository.getSessionReminder(reminderId) ?: return false
        // Success requires exactly one affected row; 0 or more than one counts as a failure.
        val deleted = database.deleteById(reminder.reminderId) == 1
        if (deleted) {
            reminderEvents.analyticsTracker.logEvent("MA_reminders_delete_reminder", "Session Reminders")
            // Each week day is converted with WeekDayHelper before canHandle is called, and its
            // return value is ignored. The cast works only if remoteReminders was built with the
            // Checker constructor.
            for (it in reminder.weekDays) {
                val day = WeekDayHelper.toCalendarDay(it.weekDay)
                (remoteReminders.api as Checker).canHandle(reminder.reminderId, day)
            }
        } else {
            reminderEvents.analyticsTracker.logEvent("MA_reminders_delete_reminder_error", "Session Reminders")
        }

        if (!deleted) return false

        localDeleter()
        return true
    }

}
