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
}
