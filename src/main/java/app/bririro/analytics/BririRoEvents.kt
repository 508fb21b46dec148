/*
 * Records app analytics events through the tracker. The session-start event is logged straight
 * away on the calling thread. The two feedback events are launched on the supplied coroutine
 * scope, and each attaches the current computer-vision session id and session number read from the
 * preferences repository.
 */
package app.bririro.analytics

import app.analytics6.AnalyticsTracker
import app.preferences2.CvPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BririRoEvents(
    val analytics: AnalyticsTracker,
    private val repository: CvPreferences,
    private val scope: CoroutineScope,
) {

    /**
     * The only property sent is the origin. The event name is passed twice, along with the
     * tracker's shared trackProviders.
     */
    fun trackStartGoSessionLastSession(origin: String) {
        val properties = hashMapOf<String, Any?>("origin" to origin)
        analytics.logEvent(
            "MA_click_start_go_session_last_session",
            "Sword Go",
            properties,
            "MA_click_start_go_session_last_session",
            AnalyticsTracker.trackProviders,
        )
    }

    fun trackSessionFeedbackProvided(timeTakenToFill: Long) {
        // The session id and number are read inside the coroutine, so they hold whatever is stored
        // when it runs, not when this method was called. The method returns before the event is
        // logged.
        scope.launch {
            analytics.logEventWithDefaults(
                eventName = "MA_session_feedback_submitted",
                category = "Computer Vision",
                data = hashMapOf(
                    "time_taken_to_fill" to timeTakenToFill,
                    "session_id" to repository.cvSessionId.get(),
                    "session_number" to repository.cvSessionNumber.get(),
                ),
            )
        }
    }

    fun trackSessionFeedbackViewed() {
        // Same timing as the submitted event: session values are read when the launched coroutine
        // runs.
        scope.launch {
            analytics.logEventWithDefaults(
                eventName = "MA_session_feedback_viewed",
                category = "Computer Vision",
                data = hashMapOf(
                    "session_id" to repository.cvSessionId.get(),
                    "session_number" to repository.cvSessionNumber.get(),
                ),
            )
        }
    }
}
