/*
 * Holds either a language preference service or a reminder scheduler. fetchReminder sends the
 * language code through the service and keeps only success or failure, so it needs the service
 * constructor.
 */
package app.reminders

import app.ext.toEmptyResult
import app.result.Result2
import app.check.Checker as ReminderScheduler
import language.preferences.LanguagePreferenceService
import language.preferences.setLanguagePreference

class ReminderFetcher {
    val delegate: Any

    constructor(api: LanguagePreferenceService) {
        delegate = api
    }

    constructor(reminderScheduler: ReminderScheduler) {
        delegate = reminderScheduler
    }

    suspend fun fetchReminder(languageCode: String): Result2<Unit> {
        val api = delegate as LanguagePreferenceService
        return api.apiCall { api.setLanguagePreference(languageCode) }.toEmptyResult()
    }
}
