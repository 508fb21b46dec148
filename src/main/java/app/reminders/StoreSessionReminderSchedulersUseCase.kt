/*
 * Saves a new reminder in the local database, schedules its alarm and then runs the remote save
 * use case. On remote success it returns the reminder carrying its new database id.
 */
package app.reminders

import app.ext.logger
import app.preferences2.MemberPreferences as AppSharedPreferences
import reminders.ReminderAnalytics as ReminderEvents
import app.reminder.db.ReminderDao as SessionReminderSchedulerDao
import reminders2.Reminder as SessionReminder
import app.result.ApiResultFallback as GenericFailure
import app.result.Result2 as Outcome
import com.talratix.guarda.reminders.logic.reminders.toEntity

class StoreSessionReminderSchedulersUseCase(
    val scheduler: SessionReminderSchedulerDao,
    val store: ReminderAlarmManager,
    val remoteRepository: SaveRemindersUseCase,
    val reminderEvents: ReminderEvents,
    val appSharedPreferences: AppSharedPreferences
) {

    suspend operator fun invoke(reminder: SessionReminder, triggerRemote: Boolean): Outcome<SessionReminder> {
        val reminderEntity = reminder.toEntity()
        // The alarm is scheduled with the returned id only after that id is checked.
        val id = scheduler.insert(reminderEntity)
        val scheduledReminder = reminder.copy(id = id.toInt())
        // An id below 1 means the insert failed, so only an error event is tracked and no alarm is
        // scheduled.
        if (id < 1) {
            reminderEvents.trackSaveReminderError("new")
            return GenericFailure
        } else {
            store.scheduleAlarms(scheduledReminder)
            reminderEvents.trackSaveReminder(reminder, "new", triggerRemote)
            // The synced flag is set before the remote save runs, whatever that save returns.
            appSharedPreferences.areRemindersSynced = true
            val result = remoteRepository()
            return try {
                // Only success is replaced by the reminder with its new id; error and loading
                // results pass through, while the local row and alarm stay in place.
                when (result) {
                    is Outcome.Success -> Outcome.Success(scheduledReminder)
                    is Outcome.ErrorResult -> result
                    is Outcome.Loading -> result
                }
            } catch (e: Exception) {
                logger.error("failed to map result: ${e.message}")
                GenericFailure
            }
        }
    }
}
