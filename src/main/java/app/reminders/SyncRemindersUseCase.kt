package app.reminders

import app.preferences2.MemberPreferences as AppSharedPreferences
import app.programs.ProgramType
import app.programs.primary.PrimaryPageRepository
import app.programs.secondary.SecondaryPageRepository
import app.results.GenericFailure
import app.results.Outcome
import app.results.toOutcome
import app.util.formatCurrentDate

class SyncRemindersUseCase {

    /**
     * The two constructors store different types here. fetchPage needs the repository constructor,
     * and saveReminders needs the preferences constructor.
     */
    val preferences: Any
    val repository: Any

    constructor(appSharedPreferences: AppSharedPreferences, repository: ReminderSyncRepository) {
        preferences = appSharedPreferences
        this.repository = repository
    }

    suspend fun fetchPage(type: ProgramType, page: Int, pageSize: Int?): Outcome<*> {
        if (type is ProgramType.Primary) {
            val source = preferences as PrimaryPageRepository
            return source.apiCall { source.getPage(page, pageSize) }.toOutcome()
        }
        if (type !is ProgramType.Secondary) {
            return GenericFailure
        }
        val source = repository as SecondaryPageRepository
        return source.apiCall { source.getPage(page, pageSize) }.toOutcome()
    }

    suspend fun saveReminders() {
        val appSharedPreferences = preferences as AppSharedPreferences
        (repository as ReminderSyncRepository).syncReminders()
        // The pending flag is cleared after the sync call returns, and its result is not checked.
        appSharedPreferences.pendingRemindersSync = false
        // The pattern records milliseconds and the time zone.
        appSharedPreferences.lastRemindersSyncDate = formatCurrentDate("yyyy-MM-dd HH:mm:ss:SSS ZZZZ")
    }

    constructor(primary: PrimaryPageRepository, secondary: SecondaryPageRepository) {
        preferences = primary
        repository = secondary
    }
}
