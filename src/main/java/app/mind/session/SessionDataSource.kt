/*
 * Wraps the sessions API, the mood pulse API and the local calories store. loadCalories turns
 * stored rows into request bodies, fetchSessions reduces a sessions call to success or error, and
 * submitMoodPulse sends a mood entry and maps the reply into a MoodPulse. Each network call goes
 * through that API's apiCall wrapper, and its ApiResult is then converted into Result2.
 */
package app.mind.session

import app.logging.error
import api.ApiResult
import app.activity3.MoodChange
import app.activity3.MoodPulse
import app.booking.slot.DateUtils2
import app.chipper2.EventLogger
import app.ext.getLogger
import app.ext.toEmptyResult
import app.mood.MoodPulseApi
import app.mood.MoodPulseRequestBody
import app.result.ApiResultFallback as EmptyBodyError
import app.result.ApiResultFallback as MappingError
import app.result.Result2
import app.sessions.SessionsApi
import app.ui.helpers.ErrorMapper
import calories.CaloriesDao
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import health.calories.CaloriesRequestBody

class SessionDataSource(
    private val api: SessionsApi,
    private val moodPulseApi: MoodPulseApi,
    private val caloriesDao: CaloriesDao,
) {

    suspend fun loadCalories(sessionId: String): List<CaloriesRequestBody> {
        // Builds one request body for each row that queryBySource returns for the session id,
        // rewriting readAt from the 'yyyy-MM-dd HH:mm:ss' pattern to the ISO-style pattern. No
        // rows gives an empty list.
        return caloriesDao.queryBySource(sessionId).map { entity ->
            CaloriesRequestBody(
                readAt = DateUtils2.reformatWithAmPm(
                    entity.readAt,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                ),
                value = entity.value,
                source = entity.source,
                sessionId = entity.sessionId,
            )
        }
    }

    suspend fun fetchSessions(): Result2<Unit> {
        // The response body is discarded, so only success or the mapped error reaches the caller.
        return api.apiCall { api.fetchSessions() }.toEmptyResult()
    }

    suspend fun submitMoodPulse(
        activityId: String,
        sessionId: String,
        activityPerformed: ActivityPerformed,
        moodBefore: Int,
    ): Result2<MoodPulse> {
        val body = MoodPulseRequestBody(
            activityId = activityId,
            sessionId = sessionId,
            activityPerformed = activityPerformed,
            moodBefore = moodBefore,
        )
        val response = moodPulseApi.apiCall { moodPulseApi.submitMoodPulse(body) }
        // A success is mapped field by field below, and an ApiError is turned into a Result2 by
        // ErrorMapper from its code and data.
        return when (response) {
            is ApiResult.Success -> {
                // A success with no body returns EmptyBodyError instead of a MoodPulse.
                // EmptyBodyError and MappingError are both imported aliases of ApiResultFallback.
                val data = response.value ?: return EmptyBodyError
                try {
                    // A missing moodChange stays null, so the result is a MoodPulse with no change
                    // rather than an error.
                    val moodChange = data.moodChange?.let {
                        MoodChange(
                            previous = it.previous,
                            current = it.current,
                            titleEnd = it.titleEnd,
                            description = it.description,
                        )
                    }
                    Result2.Success(MoodPulse(moodChange = moodChange))
                } catch (e: Exception) {
                    // Any exception thrown while mapping is logged and returned as MappingError
                    // instead of propagating to the caller.
                    getLogger().error("failed to map result: $e", e)
                    MappingError
                }
            }
            is ApiResult.ApiError -> ErrorMapper.map(response.errorCode, response.errorData)
        }
    }
}
