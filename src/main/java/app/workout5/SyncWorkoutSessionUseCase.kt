/*
 * Retries creating the remote workout session until it succeeds or the receiver scope stops being
 * active. Before each attempt it stores the unsynced duration, and it waits the retry interval
 * after each attempt. When the scope is still active, it then starts the exercise-action sync and
 * waits for all of its jobs. Cancellation is rethrown; any other exception is logged and returned
 * as CommonErrors.
 */
package app.workout5

import ext.awaitResult
import app.ext.logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import app.result.ApiResultFallback as CommonErrors
import app.result.Result2 as Result

suspend fun CoroutineScope.sync(
    syncWorkoutSessionUseCase: SyncWorkoutSessionUseCase,
    workoutId: String,
    unsyncedDurationInSeconds: Long,
): Result<*> = try {
    val logger = syncWorkoutSessionUseCase.logger
    logger.info("sync workout information started")

    // Keeps trying to create the remote session until it succeeds or the scope is cancelled.
    var isWorkoutCreated = false
    while (!isWorkoutCreated && isActive) {
        syncWorkoutSessionUseCase.sessionStatsDao.updateDuration(workoutId, unsyncedDurationInSeconds)

        val result = syncWorkoutSessionUseCase.syncStore.createRemoteSession(workoutId).awaitResult()
        isWorkoutCreated = result is Result.Success<*>

        logger.info("was successfully created: $isWorkoutCreated")

        // This delay also follows a successful attempt, so the exercise sync always starts at
        // least one interval after creation.
        delay(SyncWorkoutSessionUseCase.RETRY_INTERVAL_CREATE_WORKOUT_SESSION_IN_MILLIS)
    }

    logger.info("workout created")
    // True when the loop ended because the scope became inactive; this case still returns success.
    if (!isActive) {
        logger.info("scope cancelled")
        Result.SUCCESS_UNIT
    } else {
        logger.info("start to sync exercises")
        coroutineScope {
            syncWorkoutSessionUseCase.syncExerciseActionsAsync(this, workoutId).joinAll()
        }

        Result.SUCCESS_UNIT
    }
} catch (e: CancellationException) {
    // Rethrown so that cancellation propagates instead of being turned into an error result.
    throw e
} catch (e: Exception) {
    syncWorkoutSessionUseCase.logger.error("safeExecute failed $e", e)
    CommonErrors
}
