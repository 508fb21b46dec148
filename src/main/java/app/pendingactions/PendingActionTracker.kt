/*
 * Sends pending-action open and dismiss events to AnalyticsTracker under the Pending Actions
 * feature.
 */
package app.pendingactions

import app.analytics6.AnalyticsTracker

class PendingActionTracker(private val analytics: AnalyticsTracker) {
    /**
     * The type goes into the event name, so "survey" logs MA_open_survey; a null id sends empty
     * data.
     */
    fun trackPendingActionOpened(pendingActionType: String, pendingActionId: Int?) {
        analytics.logEvent(
            eventType = "MA_open_$pendingActionType",
            feature = "Pending Actions",
            data = pendingActionId?.let { hashMapOf("pending_action_ID" to it) } ?: hashMapOf(),
        )
    }

    fun trackPendingActionDismissed(pendingActionType: String) {
        analytics.logEvent(
            eventType = "MA_pending_action_dismiss",
            feature = "Pending Actions",
            data = hashMapOf("pending_action_type" to pendingActionType),
        )
    }
}
