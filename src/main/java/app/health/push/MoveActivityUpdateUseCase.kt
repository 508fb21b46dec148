/*
 * Reads the current user's stored activities for a date and logs an analytics event for each one.
 * It converts each activity into ActivityData with reformatted start and end times, then uploads
 * the whole list in one request. An empty list returns Success(Unit) without any network call.
 */
package app.health.push

import activity2.ActivityData
import activity2.ActivityRepository
import activity2.ActivityServiceRequest
import activity2.UpdateActivityRequestBody
import app.booking.slot.DateUtils2
import app.ext.toResult
import app.network.request.apiCall
import app.result.Result2
import app.result.Result2.Success

class MoveActivityUpdateUseCase(
    private val activityStore: ActivityRepository,
    private val activityApi: ActivityServiceRequest
) {
    suspend operator fun invoke(date: String): Result2<*> {
        val activities = activityStore.activityDao.getActivities(date, activityStore.userStore.currentUserId())
            .map {
                // Runs inside map, so one event is logged for each activity read, before the empty
                // check and whether or not the upload succeeds.
                activityStore.activityCache.events.logEventWithDefaults(
                    "MA_activity_imported", "Activity",
                    eventParams = mapOf("activity_name" to it.activityName)
                )
                // Read once per activity but used only when the stored activity has no utcOffset
                // of its own.
                val currentUtcOffset = DateUtils2.getUtcOffset()
                ActivityData(
                    startDate = DateUtils2.reformatWithAmPm(
                        it.startAt,
                        dateFormat = "yyyy-MM-dd HH:mm:ss",
                        toFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    ),
                    endDate = DateUtils2.reformatWithAmPm(
                        it.endAt,
                        dateFormat = "yyyy-MM-dd HH:mm:ss",
                        toFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    ),
                    type = it.type,
                    utcOffset = it.utcOffset ?: currentUtcOffset,
                    activityId = it.activityId,
                    startedBy = it.startedBy,
                    sessionKey = it.sessionKey,
                    focus = it.focus,
                    duration = it.duration,
                    calories = it.calories,
                    achievedStars = it.achievedStars,
                    exerciseCount = it.exerciseCount,
                    source = it.source,
                    activityOrigin = it.activityOrigin
                )
            }
        if (activities.isEmpty()) {
            return Success(Unit)
        }
        val body = UpdateActivityRequestBody(activities)
        return activityApi.apiCall { updateActivity(body) }.toResult()
    }
}
