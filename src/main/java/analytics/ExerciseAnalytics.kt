package analytics

import app.analytics6.AnalyticsTracker

/**
 * The camera session's analytics: its events go to the app's tracker under the session's
 * feature, with the given properties.
 */
class ExerciseAnalytics(private val tracker: AnalyticsTracker) {

    fun logEvent(eventName: String, properties: Map<String, Any?>) {
        tracker.trackEvent(eventName, FEATURE, properties)
    }

    /** An event of the screen the member is on, such as the pause menu's buttons. */
    fun logScreenEvent(eventName: String, screenName: String) {
        tracker.trackEvent(eventName, FEATURE, mapOf("screen_name" to screenName))
    }

    fun trackAction(action: String) {
        tracker.trackEvent("MA_exercise_action", FEATURE, mapOf("action" to action))
    }

    private companion object {
        const val FEATURE = "cv_session"
    }
}
