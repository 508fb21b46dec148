/*
 * Sends a finished local workout session to the server and reports the outcome as a flow that
 * emits one value. The session is loaded into the caller's Ref so the caller can read it after
 * collection. An already completed session short-circuits with its id and no request. Otherwise a
 * request body is built from the session, its stats and its stars. The server reply is then
 * mapped, and the use case's onSuccess produces the final value.
 */
package app.workout5

import api.ApiResult
import app.ext.logger
import extensions.orZero
import app.result.ApiResultFallback
import app.result.PlainApiError
import app.result.Result2 as Result
import app.booking.slot.DateUtils2
import app.booking.slot.getUtcOffset
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import retrofit2.Response
import workout.session.CreateWorkoutSessionRequestBody
import workout.session.createWorkoutSessionRequestInvoke
import java.util.Calendar
import java.util.Locale

internal fun createWorkoutSessionFlow(
    useCase: CreateWorkoutSessionUseCase,
    sessionId: String,
    session: Ref.ObjectRef<WorkoutSessionEntity>
): Flow<Result<String>> = flow {
    useCase.logger.info("creating workout session $sessionId")
    val calendar = Calendar.getInstance(Locale.FRANCE).apply {
        timeZone = Calendar.getInstance().timeZone
    }

    // Assigned first, so the Ref is filled even on the early return. A missing session throws
    // here, and errors before the mapping step reach the collector uncaught.
    session.element = useCase.workoutSessionDao.observeSessionStars(sessionId).first()!!
    if (session.element.completed) {
        useCase.logger.info("already created")
        emit(Result.Success(session.element.id))
        return@flow
    }

    // A null duration is sent as 0.
    val executionDuration = session.element.durationInSeconds.orZero()

    val workoutSessionStats = useCase.workoutSessionStatsDao.getSession(sessionId)

    val sessionStars = useCase.workoutSessionStarDao.getSessionStar(sessionId)

    val startDatetime = DateUtils2.formatDate(session.element.startedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // The end time is the moment of the call, formatted in the same pattern as the start.
    val endDatetime = DateUtils2.formatDate(calendar.time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    // An empty protocol item id is sent as null rather than as an empty string.
    val tag = session.element.protocolItemId.let {
        if (it.isNullOrEmpty()) {
            null
        } else {
            it
        }
    }

    // Heart rate reads are always sent empty and manuallyFinished always null.
    val workoutSessionRequest = CreateWorkoutSessionRequestBody(
        uuid = session.element.id,
        sessionKey = session.element.internalName,
        prescriptionUuid = session.element.prescription,
        protocolWeek = session.element.week,
        protocolDay = session.element.day,
        beginAt = startDatetime,
        timesPaused = workoutSessionStats?.pauseCounter,
        manuallyFinished = null,
        achievedStars = sessionStars?.achievedStars,
        duration = executionDuration,
        endedAt = endDatetime,
        totalCalories = session.element.calories,
        source = session.element.source,
        heartRateReads = listOf(),
        utcOffset = getUtcOffset(),
        sessionType = session.element.sessionType.orEmpty(),
        protocolItemId = tag
    )

    @Suppress("UNCHECKED_CAST")
    val requestSession = useCase.syncManager
        .apiCall { createWorkoutSessionRequestInvoke(useCase.syncManager, workoutSessionRequest) as Response<Any> }

    emit(
        when (requestSession) {
            is ApiResult.Success -> Result.Success(requestSession.value)

            // 409 é tratado como sucesso
            is ApiResult.ApiError -> if (requestSession.httpStatusCode == 409) {
                // A 409 counts as already stored, so the local session id is returned in place of
                // a server value.
                Result.Success(session.element.id)
            } else {
                PlainApiError(requestSession.httpStatusCode, requestSession.errorData.orEmpty())
            }
        }.let {
            // Only a Success goes through onSuccess, whose return value replaces it. Errors pass
            // through unchanged, and an exception from onSuccess becomes ApiResultFallback.
            try {
                when (it) {
                    is Result.ErrorResult,
                    is Result.Loading -> it

                    is Result.Success -> useCase.onSuccess(session.element, executionDuration, calendar)
                }
            } catch (e: Exception) {
                logger.error("failed to map result: ${e.message}")
                ApiResultFallback
            }
        }
    )
}
