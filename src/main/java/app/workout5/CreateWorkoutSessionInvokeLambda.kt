package app.workout5

import api.ApiResult
import app.ext.logger
import app.onboarding.ui.orZero
import app.result.ApiResultFallback
import app.result.PlainApiError
import app.result.Result2 as Result
import com.talratix.guarda.date.formatDateTimeUTC
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import work.unfinished.asTransaction
import workout.session.CreateWorkoutSessionRequestBody
import java.util.Calendar
import java.util.Locale

/**
 * Emits one result for sessionId. The loaded session is written into session so the caller can
 * read it after collecting.
 */
internal fun createWorkoutSessionFlow(
    useCase: CreateWorkoutSessionUseCase,
    sessionId: String,
    session: Ref.ObjectRef<WorkoutSessionEntity>
): Flow<Result<String>> = flow {
    useCase.log.info("creating workout session $sessionId")
    val calendar = Calendar.getInstance(Locale.FRANCE).apply {
        timeZone = Calendar.getInstance().timeZone
    }

    // A missing session makes !! throw out of the flow, because the try below covers only the
    // result mapping.
    session.element = useCase.workoutSessionDao.observeHeartRates(sessionId).asTransaction()!!
    // An already completed session short-circuits with Success and sends no request.
    if (session.element.completed) {
        useCase.log.info("already created")
        emit(Result.Success(session.element.sessionId))
        return@flow
    }

    // A null duration is sent as 0.
    val executionDuration = session.element.durationInSeconds.orZero()

    val workoutSessionStats = useCase.workoutSessionStatsDao.getSession(sessionId)

    val sessionStars = useCase.workoutSessionStarDao.getSessionStar(sessionId)

    val startDatetime = session.element.startedAt.formatDateTimeUTC("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // The end time is taken when the flow runs. The same calendar is later passed to onSuccess.
    val endDatetime = calendar.time.formatDateTimeUTC("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    // An empty protocolItemId is sent as null rather than an empty string.
    val tag = session.element.protocolItemId.let {
        if (it.isNullOrEmpty()) {
            null
        } else {
            it
        }
    }

    val workoutSessionRequest = CreateWorkoutSessionRequestBody(
        sessionId = session.element.sessionId,
        workoutId = session.element.internalName,
        prescription = session.element.prescription,
        programWeek = session.element.week,
        programDay = session.element.day,
        startDatetime = startDatetime,
        pausesCount = workoutSessionStats?.pauseCounter,
        recoveryTime = null,
        stars = sessionStars?.achievedStars,
        executionDuration = executionDuration,
        endDatetime = endDatetime,
        calories = session.element.calories,
        performedBy = session.element.source,
        performedByDevice = listOf(),
        timeZone = com.talratix.guarda.date.getUtcOffset(),
        sessionType = session.element.sessionType.orEmpty(),
        planPhaseRoleId = tag
    )

    val requestSession = useCase.createWorkoutSessionRequestInvoke
        .build(workoutSessionRequest)

    emit(
        when (requestSession) {
            is ApiResult.Success -> Result.Success(requestSession.value)

            // 409 é tratado como sucesso
            is ApiResult.ApiError -> if (requestSession.httpStatusCode == 409) {
                useCase.onSuccess(session.element, executionDuration, calendar)
            } else {
                PlainApiError(requestSession.httpStatusCode, requestSession.errorData)
            }
        }.let {
            // Success results go through onSuccess, while errors and Loading pass through
            // unchanged. An exception from onSuccess becomes the fallback.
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
