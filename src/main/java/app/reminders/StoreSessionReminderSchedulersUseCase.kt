package app.reminders

import app.logging.logError
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.reminders.analytics.ReminderEvents
import app.reminders.local.SessionReminderSchedulerDao
import app.reminders.model.SessionReminder
import app.results.GenericFailure
import app.results.Outcome
import app.results.resultTag
import com.talratix.guarda.reminders.logic.reminders.toEntity

class StoreSessionReminderSchedulersUseCase(
    val scheduler: SessionReminderSchedulerDao,
    val store: ReminderAlarmScheduler,
    val remoteRepository: ReminderSyncRepository,
    val reminderEvents: ReminderEvents,
    val appSharedPreferences: AppSharedPreferences
) {

    suspend operator fun invoke(reminder: SessionReminder, triggerRemote: Boolean): Outcome<SessionReminder> {
        val reminderEntity = reminder.toEntity()
        // The alarm is scheduled with the returned id before that id is checked.
        val id = scheduler.update(reminderEntity)
        val scheduledReminder = reminder.copy(reminderId = id.toInt())
        store.schedule(scheduledReminder)
        // An id below 1 means the row was not saved. No remote sync runs in that case.
        if (id < 1) {
            reminderEvents.trackSaveFailed("new")
            return Outcome.Success(scheduledReminder)
        } else {
            reminderEvents.trackSaved(reminder, "new", triggerRemote)
            // The synced flag is set before the remote call, whatever that call returns.
            appSharedPreferences.areRemindersSynced = true
            val result = remoteRepository.syncReminders()
            return try {
                when (result) {
                    is Outcome.Success -> Outcome.Success(scheduledReminder)
                    is Outcome.Failure -> result
                    is Outcome.NetworkError -> result
                    else -> throw NoWhenBranchMatchedException()
                }
            } catch (e: Exception) {
                // Any exception while mapping becomes GenericFailure instead of propagating.
                logError(resultTag(), "failed to map result: ${e.message}")
                GenericFailure
            }
        }
    }
}
