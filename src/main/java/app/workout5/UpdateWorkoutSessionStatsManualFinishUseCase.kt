/*
 * Marks a workout session's stats as manually finished by delegating to the stats DAO's session
 * update, returning the shared unit success value. Failures are logged with the exception and
 * mapped to the fallback result.
 */
package app.workout5

import app.logging.error
import app.chipper2.EventLogger
import app.ext.getLogger
import app.result.ApiResultFallback
import app.result.Result2
import app.workout.session2.WorkoutSessionStatsDao

class UpdateWorkoutSessionStatsManualFinishUseCase(
    private val workoutSessionStatsDao: WorkoutSessionStatsDao,
) {
    suspend fun finishManually(
        workoutSessionId: String
    ) =
        try {
            workoutSessionStatsDao
                .updateSession(workoutSessionId)
            Result2.SUCCESS_UNIT
        } catch (e: Exception) {
            getLogger().error("safeExecute failed $e", e)
            ApiResultFallback
        }
}
