/*
 * Logs one analytics event under the Switch Language category for each language switch, with the
 * given origin as its only data.
 */
package app.settings.analytics

import app.analytics6.AnalyticsTracker

class LanguageSwitchAnalytics(
    private val analytics: AnalyticsTracker
) {

    fun trackLanguageSwitch(origin: String) {
        val parameters = hashMapOf(
            "origin" to origin
        )

        analytics.logEventWithDefaults(
            eventName = "MA_switch_language_settings_option",
            category = "Switch Language",
            data = parameters
        )
    }
}
