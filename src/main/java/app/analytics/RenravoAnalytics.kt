package app.analytics

import app.analytics6.AnalyticsTracker

/**
 * The renravo form's analytics events, logged through the app's tracker.
 */
class RenravoAnalytics(private val analytics: AnalyticsTracker) {

    /** The form's submission with its token and whether the backend kept it. */
    fun trackSubmit(token: String, success: Boolean) {
        analytics.logEvent(
            eventType = "MA_renravo_submitted",
            feature = "Renravo",
            data = hashMapOf("token" to token, "success" to success),
        )
    }
}
