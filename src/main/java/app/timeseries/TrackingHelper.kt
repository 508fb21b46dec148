/*
 * Wraps one delegate and a kind tag, both fixed by the constructor used. Each method casts
 * `delegate` to the type it needs, so calling a method that does not match the delegate throws a
 * ClassCastException. The Int constructor stores a `B0_2` of layout nodes for kind 2 and an `a_2`
 * for any other number. The other two constructors store an endpoints service (kind 1) or an
 * analytics tracker (kind 3). `toString` forwards to the delegate only for kind 2.
 */
package app.timeseries

import app.analytics6.AnalyticsTracker
import androidx.compose.ui.input.pointer.util.a_2
import androidx.compose.ui.node.B0_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.n_2
import api.ActivitiesDays
import app.academy.watchedtime.ServiceEndpoints
import diagnostics.Preconditions
import mapping.toEmptyResult
import util.packFloats
import motion2.PixelVelocity

/**
 * Wraps one delegate, picked by the constructor: an API service, a depth-sorted set of
 * layout nodes, an analytics tracker or a velocity tracker.
 */
class TrackingHelper {

    val kind: Int
    val delegate: Any

    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            // Any number other than 2, including 1 and 3, gets an `a_2` here, not an endpoints
            // service or tracker.
            2 -> B0_2<LayoutNode>(n_2.a)
            else -> a_2()
        }
    }

    // 1
    constructor(endpoints: ServiceEndpoints) {
        kind = 1
        delegate = endpoints
    }

    // 3
    constructor(analyticsEvents: AnalyticsTracker) {
        kind = 3
        delegate = analyticsEvents
    }

    fun add(layoutNode: LayoutNode) {
        // `Preconditions.fail` is called with the message when `b()` is false, before the node
        // reaches the set.
        if (!layoutNode.b()) {
            Preconditions.fail("DepthSortedSet.add called on an unattached node")
        }
        (delegate as B0_2<LayoutNode>).add(layoutNode)
    }

    fun remove(layoutNode: LayoutNode): Boolean {
        if (!layoutNode.b()) {
            Preconditions.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as B0_2<LayoutNode>).remove(layoutNode)
    }

    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = delegate as a_2
        // Both components must be above zero. For example, an x of 0 with a y of 10 reaches
        // `Preconditions.fail`, and the message includes the formatted value.
        if (!(PixelVelocity.getX(maximumVelocity) > 0.0f && PixelVelocity.getY(maximumVelocity) > 0.0f)) {
            Preconditions.fail("maximumVelocity should be a positive value. You specified=" + PixelVelocity.format(maximumVelocity))
        }
        // The per-axis results from `a` and `b` are packed into one Long, with x first and y
        // second.
        return packFloats(tracker.a.b(PixelVelocity.getX(maximumVelocity)), tracker.b.b(PixelVelocity.getY(maximumVelocity)))
    }

    suspend fun requestData(
        activityId: Int,
        year: Int,
        month: Int?,
    ): ActivitiesDays {
        val endpoints = delegate as ServiceEndpoints
        // The raw endpoint call runs inside `apiCall`, and its result is converted with
        // `toEmptyResult`.
        return endpoints.apiCall {
            endpoints.getActivitiesDays(activityId, year, month)
        }.toEmptyResult()
    }

    fun trackActivityPreview(
        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        exerciseId: String? = "",
        action: String? = null,
        wearableStatus: Boolean,
        pocActivity: Boolean,
        isDemo: Boolean,
    ) {
        val tracker = delegate as AnalyticsTracker
        // A demo preview is reported with origin "demo". Every other preview uses "home".
        val origin = if (isDemo) "demo" else "home"
        tracker.logEventWithDefaults(
            "MA_activity_preview_screen", "Activity", mapOf(
                Pair("origin", origin),
                Pair("activity_type", activityType),
                Pair("activity_label", activityLabel),
                Pair("activity_id", activityId),
                Pair("activity_uuid", activityUuid),
                Pair("session_name", sessionName),
                Pair("exercise_id", exerciseId),
                Pair("action", action),
                Pair("wearable_status", wearableStatus.toString()),
                Pair("poc_activity", pocActivity.toString()),
            ),
        )
    }

    override fun toString(): String {
        // Every kind except 2 uses the default object string.
        if (kind != 2) {
            return super.toString()
        }
        return (delegate as B0_2<*>).toString()
    }
}
