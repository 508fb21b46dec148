package app.workout5

import api.ApiResult
import app.ext.logger
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import dates.DateUtils
import ext.awaitSuccess
import futures.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import localstore.LocalWorkoutSessionStore
import app.chipper2.EventLogger
import pendingactions.PendingActionsStore
import app.result.ApiResultFallback as CommonErrors
import result.HttpError
import app.result.Result2 as Result
import utils.isTrue
import wearable.connection.WearableConnectionManager
import workout.session.HeartRateRead
import workout.session.UpdateWorkoutSessionRequestBody
import workoutapi.WorkoutSessionApiService
import app.workout.session2.WorkoutSessionStarDao
import workoutdao.WorkoutSessionStatsDao
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class SubmitWorkoutSessionUseCase(
    private val workoutSessionDao: WorkoutSessionDao,
    private val workoutSessionStatsDao: WorkoutSessionStatsDao,
    private val workoutSessionStarDao: WorkoutSessionStarDao,
    private val apiService: WorkoutSessionApiService,
    private val localStore: LocalWorkoutSessionStore,
    private val syncStore: WorkoutSessionSyncStore,
    private val pendingActions: PendingActionsStore,
    private val pendingActionsRefresher: PendingActionsRefresher,
    private val wearableConnectionManager: WearableConnectionManager,
    private val fireAndForgetScope: CoroutineScope,
) {
    private val logger by lazy { EventLogger.create(WorkoutTags.WORKOUT) }

    operator fun invoke(
        sessionId: String,
    ): Flow<Result<*>> = flow {
        // completedAt is taken from the moment this flow is collected, not from any time stored
        // with the session.
        val calendernew = Calendar.getInstance(Locale.FRANCE).apply { timeZone = Calendar.getInstance().timeZone }

        logger.info("submit workout session $sessionId")

        // A missing local session throws here, so the flow fails instead of emitting an error
        // result.
        val workoutSession = workoutSessionDao.getWorkoutSession(sessionId).await()!!
        // The update below targets sessionId on the backend, so the remote session is created
        // first when the local one is not marked completed.
        if (!workoutSession.completed) {
            logger.info("workout not yet created on the backend, creating it")
            syncStore.createRemoteSession(sessionId).awaitSuccess()
        }

        // Launched in fireAndForgetScope, so the refresh neither delays nor fails this flow and
        // can outlive its collector.
        fireAndForgetScope.launch {
            logger.info("triggering refresh pending actions")
            pendingActionsRefresher.refreshPendingActions()
        }

        val heartRates = workoutSessionDao.getHeartRates(sessionId).await()
        // Rounded to whole seconds, so 59.5 is sent as 60.
        val durationInSeconds = workoutSession.durationInSeconds.roundToInt()

        val workoutSessionStats = workoutSessionStatsDao.getSession(sessionId)
        val workoutSessionStar = workoutSessionStarDao.getSessionStar(sessionId)

        logger.info("local information loaded, updating remote")

        val jsonFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        // pauseCounter and achievedStars are sent as null when no stats or star row exists for the
        // session.
        val requestBody = UpdateWorkoutSessionRequestBody(
            pauseCounter = workoutSessionStats?.pauseCounter,
            manuallyFinished = workoutSessionStats?.manualFinish.isTrue(),
            achievedStars = workoutSessionStar?.achievedStars,
            durationInSeconds = durationInSeconds,
            completedAt = DateUtils.formatDate(calendernew.time, jsonFormat),
            calories = workoutSession.calories,
            source = workoutSession.source,
            heartRates = heartRates.map {
                HeartRateRead(readAt = DateUtils.formatDate(it.readAt, jsonFormat), avg = it.heartRate)
            },
        )

        // A successful response without a body is treated as an unknown error.
        val updateResult: Result<*> = when (val apiResult = apiService.updateWorkoutSession(sessionId, requestBody)) {
            is ApiResult.Success -> apiResult.value?.let { Result.Success(it) } ?: CommonErrors
            is ApiResult.ApiError -> HttpError(apiResult.errorCode, apiResult.errorData)
        }

        // Pending exercises are uploaded only after the session update succeeds. An update or
        // upload error, or Loading, is emitted unchanged, so the flow always emits exactly one
        // result.
        val result: Result<*> = when (updateResult) {
            is Result.Success -> try {
                logger.info("workout updated successfully, uploading pending exercises")
                when (val statusResult = pendingActions.upload(sessionId)) {
                    is Result.Success -> try {
                        logger.info("all ready for: $sessionId")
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
