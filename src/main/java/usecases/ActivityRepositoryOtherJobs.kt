/*
 * Runs three backend requests (status, session submission, QuaviTix info) and sends four analytics
 * events, all through the single object stored in delegate. The two fetch methods share one shape:
 * they invoke the request, map a successful body into a domain model, and turn every other case
 * into an Outcome error value. submitSession leaves that conversion to toOutcome. Each track
 * method builds a parameter map of fixed and given values and hands it to trackEvent under one
 * screen category.
 */
package usecases

import app.analytics6.AnalyticsTracker
import app.logging.error
import api.ApiResult
import dates.reformatDate
import errors.errorOutcome
import outcome.MappingFailed
import outcome.NoContent
import outcome.Outcome
import app.network.request.BaseRequest
import results.defaultLogger
import results.toOutcome
import sessionbody.SubmitSessionBody
import sessions.SubmitSessionRequest
import status.GetStatusRequest
import statusmapping.toStatus
import statusmodel.Status
import wizard.QuaviTixInfo
import wizard.toQuaviTixInfo
import wizardinfo.QuaviTixInfoRequest

/**
 * An instance holds exactly one dependency, chosen by the constructor used. Each method casts
 * delegate to the type it needs, so calling a method whose dependency was not supplied throws
 * ClassCastException.
 */
// The status', session submission's, QuaviTix info's and activity analytics' jobs that R8 merged
// into ActivityRepository, moved here unchanged: GetStatusRequest, SubmitSessionRequest, QuaviTixInfoRequest, Outcome
// and reformatDate stand nowhere in the tree, and the analytics calls name parameters AnalyticsTracker does not have.
internal class ActivityRepositoryOtherJobs {

    // Dependency of whichever operation this instance was created for.
    val delegate: Any

    /**
     * fetchStatus, submitSession and getQuaviTixInfo each cast this request to their own
     * request type, so only the matching one works.
     */
    constructor(request: BaseRequest<*>) {
        delegate = request
    }

    /**
     * A success with a body is mapped by toStatus, and if that mapping throws, the exception is
     * logged and MappingFailed is returned instead. A success whose value is null yields
     * NoContent, and an API error passes its code and data on to errorOutcome.
     */
    suspend fun fetchStatus(): Outcome<Status> =
        when (val result = (delegate as GetStatusRequest)()) {
            is ApiResult.Success -> result.value?.let {
                // Only the mapping sits inside the try, so an exception thrown by the request call
                // itself reaches the caller.
                try {
                    Outcome.Success(it.toStatus())
                } catch (e: Exception) {
                    defaultLogger().error("failed to map result: $e", e)
                    MappingFailed
                }
            } ?: NoContent
            is ApiResult.ApiError -> errorOutcome(result.errorCode, result.errorData)
        }

    /**
     * Packs the arguments into one SubmitSessionBody and sends it with the request held in
     * delegate; the result type is whatever toOutcome returns.
     */
    suspend fun submitSession(
        activitiesId: List<Int>,
        sessionId: Int,
        sendWeeklyMotivation: Boolean,
        comment: String,
    ) = (delegate as SubmitSessionRequest)(
        SubmitSessionBody(
            sessionId = sessionId,
            comment = comment,
            activitiesId = activitiesId,
            sendWeeklyMotivation = sendWeeklyMotivation
        )
    ).toOutcome()

    /**
     * Same shape as fetchStatus, with the wizard ids passed straight to the request and
     * toQuaviTixInfo as the mapping.
     */
    suspend fun getQuaviTixInfo(wizardIds: List<String>): Outcome<QuaviTixInfo> =
        when (val result = (delegate as QuaviTixInfoRequest)(wizardIds)) {
            is ApiResult.Success -> result.value?.let {
                try {
                    Outcome.Success(it.toQuaviTixInfo())
                } catch (e: Exception) {
                    defaultLogger().error("failed to map result: $e", e)
                    MappingFailed
                }
            } ?: NoContent
            is ApiResult.ApiError -> errorOutcome(result.errorCode, result.errorData)
        }

    /**
     * Every event sent here is tagged activity_type "unplanned", and each boolean is sent as the
     * string "true" or "false".
     */
    fun trackTimerScreen(action: String, wearableStatus: Boolean) {
        (delegate as AnalyticsTracker).trackEvent(
            eventName = "MA_activity_timer_screen",
            screenCategory = ANALYTICS_SCREEN_CATEGORY,
            params = mapOf(
                "activity_type" to "unplanned",
                "action" to action,
                "wearable_status" to wearableStatus.toString(),
            )
        )
    }

    fun trackUnplannedScreen(action: String) {
        (delegate as AnalyticsTracker).trackEvent(
            eventName = "MA_activity_unplanned_screen",
            screenCategory = ANALYTICS_SCREEN_CATEGORY,
            params = mapOf(
                "origin" to "home",
                "activity_type" to "unplanned",
                "action" to action,
            )
        )
    }

    /**
     * activity_id and activity_uuid are always sent as null, and poc_activity as "false", so only
     * session_name varies between taps.
     */
    fun trackActivityCardTap(sessionName: String) {
        (delegate as AnalyticsTracker).trackEvent(
            eventName = "MA_activity_card_tap",
            screenCategory = ANALYTICS_SCREEN_CATEGORY,
            params = mapOf(
                "origin" to "home",
                "activity_type" to "unplanned",
                "activity_label" to "favorite",
                "activity_id" to null,
                "activity_uuid" to null,
                "session_name" to sessionName,
                "poc_activity" to false.toString(),
            )
        )
    }

    /**
     * Null arguments stay in the map as null entries rather than being left out, and activityTime
     * stays an Int while the booleans become strings.
     */
    fun trackActivityCompleted(
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionUuid: String?,
        activityTime: Int?,
        pocActivity: Boolean,
        wearableStatus: Boolean,
    ) {
        (delegate as AnalyticsTracker).trackEvent(
            eventName = "MA_activity_completed",
            screenCategory = ANALYTICS_SCREEN_CATEGORY,
            params = mapOf(
                "activity_label" to activityLabel,
                "activity_type" to "unplanned",
                "activity_id" to activityId,
                "activity_uuid" to activityUuid,
                "session_name" to sessionName,
                "session_uuid" to sessionUuid,
                "activity_time" to activityTime,
                "poc_activity" to pocActivity.toString(),
                "wearable_status" to wearableStatus.toString(),
            )
        )
    }

    /**
     * An instance made this way serves only the four track methods.
     */
    constructor(analyticsEvents: AnalyticsTracker) {
        delegate = analyticsEvents
    }

    /**
     * The screen category that every event from this class is sent under.
     */
    private companion object {
        const val ANALYTICS_SCREEN_CATEGORY = "Activity"
    }
}
