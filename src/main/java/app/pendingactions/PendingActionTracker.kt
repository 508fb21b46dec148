package app.pendingactions

import app.analytics6.AnalyticsTracker

class PendingActionTracker(private val analytics: AnalyticsTracker) {
    /**
     * The event name embeds the type, so type "survey" logs "MA_open_survey". A null ID sends an
     * empty data map.
     */
    fun trackPendingActionOpened(pendingActionType: String, pendingActionId: Int?) {
        analytics.logEvent(
            eventName = "MA_open_$pendingActionType",
            screenName = "Pending Actions",
            eventData = pendingActionId?.let { hashMapOf("pending_action_ID" to it) } ?: hashMapOf(),
        )
    }

    fun trackPendingActionDismissed(pendingActionType: String) {
        analytics.logEvent(
            eventName = "MA_pending_action_dismiss",
            screenName = "Pending Actions",
            eventData = hashMapOf("pending_action_type" to pendingActionType),
        )
    }
}
