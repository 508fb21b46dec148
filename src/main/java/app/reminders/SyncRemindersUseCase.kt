/*
 * Runs the remote reminder save, then clears the pending-sync flag and records the current UTC
 * time as the last sync. If the save throws, neither preference changes.
 */
package app.reminders

import app.preferences2.MemberPreferences as AppSharedPreferences
import app.booking.slot.DateUtils2

class SyncRemindersUseCase {

    val preferences: AppSharedPreferences
    val repository: SaveRemindersUseCase

    constructor(appSharedPreferences: AppSharedPreferences, repository: SaveRemindersUseCase) {
        preferences = appSharedPreferences
        this.repository = repository
    }

    suspend fun saveReminders() {
        val appSharedPreferences = preferences
        repository()
        appSharedPreferences.isToSyncReminders = false
        appSharedPreferences.lastRemindersSyncDate = DateUtils2.formatNowUtc("yyyy-MM-dd HH:mm:ss:SSS ZZZZ")
    }
}
