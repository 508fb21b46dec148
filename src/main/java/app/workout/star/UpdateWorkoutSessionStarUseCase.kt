/*
 * Saves the whole-session star summary for a workout session, copying the segment, bonus,
 * per-exercise and per-segment values from the star system state, and returns a Result2 instead of
 * throwing.
 */
package app.workout.star

import app.ext.getLogger
import app.logging.error
import app.result.ApiResultFallback
import app.result.Result2
import app.whiteboard.StarSystemState
import app.workout.session2.WorkoutSessionStarDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity

class UpdateWorkoutSessionStarUseCase(
    private val workoutSessionStarDao: WorkoutSessionStarDao
) {
    suspend operator fun invoke(
        workoutSessionId: String,
        state: StarSystemState,
        ): Result2<Unit> = try {
        workoutSessionStarDao.insertSessionStar(
            WorkoutSessionStarEntity(
                sessionId = workoutSessionId,
                segments = state.segments,
                bonus = state.bonus,
                perExercise = state.perExercise,
                perSegment = state.perSegment,
                maxStars = state.total,
                achievedStars = state.calculateTotal(),
            )
        )
        Result2.SUCCESS_UNIT
    } catch (e: Exception) {
        // Failures are logged and returned as ApiResultFallback.
        getLogger().error("safeExecute failed $e", e)
        ApiResultFallback
    }

}
