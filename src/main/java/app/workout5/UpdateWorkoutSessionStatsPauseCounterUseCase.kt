/*
 * Deletes the stats record of one workout session through the stats DAO. Exceptions are logged and
 * swallowed, so callers get no result and cannot tell whether the deletion happened.
 */
package app.workout5

import app.logging.error
import app.chipper2.EventLogger
import app.ext.getLogger
import app.workout.session2.WorkoutSessionStatsDao

class UpdateWorkoutSessionStatsPauseCounterUseCase(
    private val workoutSessionStatsDao: WorkoutSessionStatsDao,
) {
    suspend fun incrementPauseCounter(
        workoutSessionId: String
    ) {
        try {
            workoutSessionStatsDao
                .deleteSession(workoutSessionId = workoutSessionId)
        } catch (e: Exception) {
            getLogger().error("safeExecute failed $e", e)
        }
    }
}
