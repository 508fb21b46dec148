/*
 * Puts two unrelated jobs behind one object: fetching reschedule therapist options from the
 * session-metrics API, and logging the activity-timer screen analytics event. The private
 * constructor keeps one untyped source, and the public constructor chosen decides which job works.
 * Calling the other method fails its cast at runtime.
 */
package app.reschedule.usecases

import api.ApiResult
import app.analytics6.AnalyticsTracker
import app.logging.error as e
import app.ext.getLogger
import app.metrics3.SessionMetricsApiCall
import therapist.PhysicalTherapistOption
import reschedule.GetRescheduleTherapistsResponse
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingErrorResult
import app.result.Result2
import app.ui.helpers.ErrorMapper.map as mapError
import mapping.toExerciseModels

// Holds either the reschedule API or the analytics tracker, depending on the constructor used.
class RescheduleCallRepository private constructor(private val source: Any) {

    /**
     * An instance built this way supports fetchTherapists only, and trackActivityTimerScreen
     * throws ClassCastException on it.
     */
    constructor(sessionMetrics: SessionMetricsApiCall) : this(sessionMetrics as Any)

    /**
     * An instance built this way supports trackActivityTimerScreen only, and fetchTherapists
     * throws ClassCastException on it.
     */
    constructor(analyticsEvents: AnalyticsTracker) : this(analyticsEvents as Any)

    /**
     * A successful response becomes the therapist option list, a null success value returns
     * ApiResultFallback, and an ApiError is mapped from its code and data.
     */
    suspend fun fetchTherapists(
            appointmentUuid: String,
            start: String
    ): Result2<List<PhysicalTherapistOption>> {
        val api = source as SessionMetricsApiCall
        when (val result = api.apiCall { api.getRescheduleTherapists(appointmentUuid, start) }) {
            is ApiResult.Success -> {
                result.value?.let { sessionMetrics ->
                    try {
                        // Either the cast to GetRescheduleTherapistsResponse or the conversion can
                        // throw. Such a failure is logged and returns MappingErrorResult, which is
                        // the same ApiResultFallback object returned for a null value.
                        return Result2.Success((sessionMetrics as GetRescheduleTherapistsResponse).toExerciseModels())
                    } catch (ex: Exception) {
                        getLogger().e("failed to map result: $ex", ex)
                        return MappingErrorResult
                    }
                } ?: return ApiResultFallback
            }
            is ApiResult.ApiError -> return mapError(result.errorCode, result.errorData)
        }
    }

    /**
     * Logs the event under category Activity with activity_type always set to cardio. The activity
     * code goes in activity_id and the activity id in activity_uuid, and both booleans are sent as
     * the strings true or false.
     */
    fun trackActivityTimerScreen(
            activityName: String,
            activityCode: String,
            activityId: String,
            workoutName: String,
            workoutId: String,
            buttonName: String,
            isPocActivity: Boolean,
            isDeviceConnected: Boolean
    ) {
        (source as AnalyticsTracker).logEventWithDefaults(
                eventName = "MA_activity_timer_screen",
                category = "Activity",
                mapOf(
                        "activity_type" to "cardio",
                        "activity_label" to activityName,
                        "activity_id" to activityCode,
                        "activity_uuid" to activityId,
                        "session_name" to workoutName,
                        "session_uuid" to workoutId,
                        "action" to buttonName,
                        "poc_activity" to isPocActivity.toString(),
                        "wearable_status" to isDeviceConnected.toString()
                )
        )
    }

}
