/*
 * Sends session-details analytics events through the given AnalyticsTracker, each tagged with the
 * Session Details screen name. The error event has no parameters. Both open-details methods send
 * the same event name with a parameter map and differ only in which values fill the keys.
 */
package cyvania

import app.analytics6.AnalyticsTracker

class SessionDetailsAnalytics(val tracker: AnalyticsTracker) {

    fun trackDetailsError() {
        tracker.trackEvent(EVENT_SESSION_DETAILS_ERROR, SCREEN_SESSION_DETAILS)
    }

    fun trackOpenDetailsByIndex(index: Int, origin: String?) {
        val params = hashMapOf(
                "session_index" to index,
                "origin" to origin
        )
        tracker.trackEvent(EVENT_SESSION_DETAILS_OPEN_DETAILS, SCREEN_SESSION_DETAILS, params)
    }

    fun trackOpenDetailsWithNumber(origin: String?, sessionUnits: Int?, sessionsLeft: Int?) {
        // sessionUnits goes under session_index and sessionsLeft under session_number. Null
        // arguments stay in the map as null values.
        val params = hashMapOf(
                "session_index" to sessionUnits,
                "session_number" to sessionsLeft,
                "origin" to origin
        )
        tracker.trackEvent(EVENT_SESSION_DETAILS_OPEN_DETAILS, SCREEN_SESSION_DETAILS, params)
    }

    companion object {
        private const val EVENT_SESSION_DETAILS_ERROR = "MA_session_details_error"
        private const val EVENT_SESSION_DETAILS_OPEN_DETAILS = "MA_session_details_open_details"
        private const val SCREEN_SESSION_DETAILS = "Session Details"
    }
}
