/*
 * Saves one exercise's star result for a workout session through the DAO and reports the outcome
 * as a Result2 rather than throwing.
 */
package app.workout.star

import app.ext.getLogger
import app.logging.error
import app.result.ApiResultFallback
import app.result.Result2
import app.whiteboard.ExerciseStar
import app.workout.session2.ExerciseStarDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseStarEntity

class UpdateWorkoutSessionExerciseStarUseCase(
    private val workoutSessionExerciseStarDao: ExerciseStarDao
) {
    suspend operator fun invoke(
        workoutSessionId: String,
        exercise: ExerciseStar,
    ): Result2<Unit> = try {
        workoutSessionExerciseStarDao.insertStar(
            WorkoutSessionExerciseStarEntity(
                sessionId = workoutSessionId,
                order = exercise.order,
                exerciseId = exercise.ref,
                maxStars = exercise.total,
                achievedStars = exercise.achievedMarks()
            )
        )
        Result2.SUCCESS_UNIT
    } catch (e: Exception) {
        // Any exception, including one from the insert, is logged and turned into
        // ApiResultFallback.
        getLogger().error("safeExecute failed $e", e)
        ApiResultFallback
    }

}
