/*
 * Submits a locally recorded workout session to the backend and emits exactly one Result. It first
 * makes sure the remote session exists by creating it when the local session is not marked
 * completed. It then starts a pending-actions refresh that it does not wait for. Next it builds
 * the update body from the session, heart-rate, stats and star tables and sends it. Only a
 * successful update leads on to the pending-action upload. A failure from any stage is emitted
 * unchanged and ends the flow.
 */
package app.workout5

import api.ApiResult
import app.ext.logger
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import app.booking.slot.DateUtils2 as DateUtils
import app.ext.waitForTerminalState
import kotlinx.coroutines.flow.first
import extensions.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.workout.session2.WorkoutSessionRemoteSource as LocalWorkoutSessionStore
import app.chipper2.EventLogger
import pendingactions.PendingActionsStore
import app.result.ApiResultFallback as CommonErrors
import app.result.PlainApiError as HttpError
import app.result.Result2 as Result
import app.loki.ui2.isTrue
import wearable.connection.WearableConnectionManager
import workout.session.HeartRateRead
import workout.session.UpdateWorkoutSessionRequestBody
import workout.session.UpdateWorkoutSessionRequest as WorkoutSessionApiService
import app.workout.session2.WorkoutSessionStarDao
import app.workout.session2.WorkoutSessionStatsDao
import app.workout5.RefreshPendingActionsUseCase as PendingActionsRefresher
import java.util.Calendar
import java.util.Locale

internal class SubmitWorkoutSessionUseCase(
    private val workoutSessionDao: WorkoutSessionDao,
    private val workoutSessionStatsDao: WorkoutSessionStatsDao,
    private val workoutSessionStarDao: WorkoutSessionStarDao,
    private val apiService: WorkoutSessionApiService,
    private val localStore: LocalWorkoutSessionStore,
    private val createWorkoutSessionUseCase: CreateWorkoutSessionUseCase,
    private val pendingActions: PendingActionsStore,
    private val pendingActionsRefresher: PendingActionsRefresher,
    private val wearableConnectionManager: WearableConnectionManager,
    private val fireAndForgetScope: CoroutineScope,
) {
    /**
     * Created on first use rather than when the use case is constructed.
     */
    private val logger by lazy { EventLogger.create("Workout") }

    operator fun invoke(
        sessionId: String,
    ): Flow<Result<Any>> = flow {
        // Only this calendar's time, the current instant, is read, and it is sent as endedAt, so
        // the end time is taken when the flow is collected.
        val calendernew = Calendar.getInstance(Locale.FRANCE).apply { timeZone = Calendar.getInstance().timeZone }

        logger.info("submit workout session $sessionId")

        // Takes the current value of the observed session; a null row makes !! throw out of the
        // flow, so the collector gets an exception rather than an emitted error.
        val workoutSession = workoutSessionDao.observeSessionStars(sessionId).first()!!
        // The update below targets sessionId on the backend, so the remote session is created
        // first when the local one is not marked completed; a failed creation is the flow's result.
        if (!workoutSession.completed) {
            logger.info("workout not yet created on the backend, creating it")
            val created = createWorkoutSessionUseCase.createRemoteSession(sessionId).waitForTerminalState()
            // Anything but Success, Loading included, becomes the flow's only value and stops the
            // submit before any update is sent.
            if (created !is Result.Success) {
                emit(created)
                return@flow
            }
        }

        // Launched in the injected scope and never joined, so its outcome has no effect on the
        // emitted result and it may still be running after the flow completes.
        fireAndForgetScope.launch {
            logger.info("triggering refresh pending actions")
            pendingActionsRefresher()
        }

        // A one-time snapshot of the stored heart-rate reads, taken after the remote session is
        // known to exist.
        val heartRates = workoutSessionDao.observeHeartRates(sessionId).first()
        // The stored duration is in whole seconds; none is sent as 0.
        val durationInSeconds = workoutSession.durationInSeconds.orZero()

        val workoutSessionStats = workoutSessionStatsDao.getSession(sessionId)
        val workoutSessionStar = workoutSessionStarDao.getSessionStar(sessionId)

        logger.info("local information loaded, updating remote")

        // The quoted Z is literal text in this pattern syntax, not a zone offset; the same pattern
        // is used for endedAt and for every heart-rate timestamp.
        val jsonFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val requestBody = UpdateWorkoutSessionRequestBody(
            timesPaused = workoutSessionStats?.pauseCounter,
            manuallyFinished = workoutSessionStats?.manualFinish.isTrue(),
            achievedStars = workoutSessionStar?.achievedStars,
            duration = durationInSeconds,
            endedAt = DateUtils.formatDate(calendernew.time, jsonFormat),
            totalCalories = workoutSession.calories,
            source = workoutSession.source,
            heartRateReads = heartRates.map {
                HeartRateRead(timestamp = DateUtils.formatDate(it.readAt, jsonFormat), read = it.heartRate)
            },
        )

        // A successful response without a body is treated as an unknown error.
        val updateResult: Result<Any> = when (val apiResult = apiService.apiCall { apiService.invoke(sessionId, requestBody) }) {
            is ApiResult.Success -> apiResult.value?.let { Result.Success(it) } ?: CommonErrors
            is ApiResult.ApiError -> HttpError(apiResult.errorCode, apiResult.errorData.orEmpty())
        }

        // This runs in two stages: the pending-action upload runs only after the update succeeds.
        // An error or Loading from either stage is passed through as is, and an exception thrown
        // while mapping becomes CommonErrors.
        val result: Result<Any> = when (updateResult) {
            is Result.Success -> try {
                logger.info("workout updated successfully, uploading pending exercises")
                when (val statusResult = pendingActions.upload(sessionId)) {
                    is Result.Success -> try {
                        logger.info("all ready for: $sessionId")
                        // The success value is the session id, not the update response body.
                        Result.Success(sessionId)
                    } catch (e: Exception) {
                        logger.error("failed to map result: ${e.message}")
                        CommonErrors
                    }
                    is Result.ErrorResult, is Result.Loading -> statusResult
                }
            } catch (e: Exception) {
                logger.error("failed to map result: ${e.message}")
                CommonErrors
            }
            is Result.ErrorResult, is Result.Loading -> updateResult
        }

        emit(result)
    }
}
