/*
 * Builds analytics events for leaving, pausing and resuming an activity and passes them to the
 * AnalyticsTracker under the "Activity" feature. Each event method fills a HashMap with its own
 * fields, then sendActivity adds activity_id and, when given, session_id before logging, with the
 * same string as both event type and event name. Pause and resume attach tracking-data lists only
 * when the caller's flag allows it.
 */
package app.activity4

import app.activity3.TrackingData
import app.analytics6.AnalyticsTracker
import app.util.hasTrackedData

class ActivityTrackingAnalytics(
    val tracker: AnalyticsTracker,
) {

    /**
     * Leaving passes no session, so this event never carries session_id, and sub_type is added
     * only when subType is non-null.
     */
    fun leaveActivity(
        activityType: String,
        activityId: String,
        subType: String?,
    ) = sendActivity(
        activityId = activityId,
        sessionId = null,
        eventName = "MA_leave_activity",
        map = HashMap<String, Any?>().apply {
            put("type", activityType)
            subType?.let { put("sub_type", it) }
        },
    )

    fun pauseActivity(
        activityId: String,
        sessionId: String,
        type: String?,
        trackingData: TrackingData?,
        canIncludeTackingData: Boolean,
    ) = sendActivity(
        activityId = activityId,
        sessionId = sessionId,
        eventName = "MA_pause_activity",
        map = HashMap<String, Any?>().apply {
            // Unlike sub_type, type is always put, so a null type is sent as a key with a null
            // value.
            put("type", type)
            if (canIncludeTackingData) {
                addActivityTrackingData(this, trackingData)
            }
        },
    )

    fun resumeActivity(
        activityId: String,
        sessionId: String,
        type: String?,
        trackingData: TrackingData?,
        canIncludeTackingData: Boolean,
    ) = sendActivity(
        activityId = activityId,
        sessionId = sessionId,
        eventName = "MA_resume_activity",
        map = HashMap<String, Any?>().apply {
            put("type", type)
            if (canIncludeTackingData) {
                addActivityTrackingData(this, trackingData)
            }
        },
    )

    fun sendActivity(
        activityId: String,
        sessionId: String?,
        eventName: String,
        map: HashMap<String, Any?> = HashMap(),
    ) {
        // Writes into the caller's map, so these keys overwrite any same-named entries the event
        // methods already put.
        map["activity_id"] = activityId
        sessionId?.let { map["session_id"] = it }

        tracker.logEvent(
            eventType = eventName,
            feature = "Activity",
            data = map,
            eventName = eventName,
            providers = AnalyticsTracker.trackProviders,
        )
    }

    private companion object {
        // Adds the tracked data types only when the lists are non-empty and actually carry tracked data.
        fun addActivityTrackingData(map: HashMap<String, Any?>, trackingData: TrackingData?) {
            trackingData?.activity?.takeIf { it.isNotEmpty() && hasTrackedData(it) }?.let {
                // List toString gives a bracketed, comma-separated string; for example, types a
                // and b become "[a, b]".
                map["activity_tracking_data"] =
                    it.map { activityType -> activityType.type }.toString()
            }
            trackingData?.summary?.takeIf { it.isNotEmpty() && hasTrackedData(it) }?.let {
                map["summary_tracking_data"] =
                    it.map { activityType -> activityType.type }.toString()
            }
        }
    }
}
