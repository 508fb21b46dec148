package reminders

import app.analytics6.AnalyticsTracker

/**
 * Session-reminder analytics ("Session Reminders" category), sent through the app's
 * AnalyticsTracker.
 */
class ReminderAnalytics(val analyticsTracker: AnalyticsTracker) {

    /** The set-reminder screen was opened from [origin] (pop_up, home, welcome_wizard, menu). */
    fun trackOpenSetReminder(origin: String) {
        analyticsTracker.logEventWithDefaults(
            "MA_reminders_open_set_reminder",
            "Session Reminders",
            mapOf("origin" to origin),
        )
    }

    /** A reminder was kept ([action]: new or updated); [changed] tells whether it is synced or its time changed. */
    fun trackSaveReminder(reminder: reminders2.Reminder, action: String, changed: Boolean) {
        analyticsTracker.logEventWithDefaults(
            "MA_reminders_save_reminder",
            "Session Reminders",
            mapOf("action" to action, "hour" to "${reminder.reminderTime.hour}:${reminder.reminderTime.min}", "changed" to changed.toString()),
        )
    }

    /** A reminder could not be kept ([action]: new or updated). */
    fun trackSaveReminderError(action: String) {
        analyticsTracker.logEventWithDefaults("MA_reminders_save_reminder_error", "Session Reminders", mapOf("action" to action))
    }
}
