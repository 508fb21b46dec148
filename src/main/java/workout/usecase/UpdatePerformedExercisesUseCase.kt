/*
 * Saves a workout session's exercise history and sets the session's stars to the number of
 * unskipped exercises. Entries become WorkoutSessionExerciseEntity rows saved through the remote
 * source, then the DAO updates stars. Non-cancellation failures become a fallback result.
 */
package workout.usecase

import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseEntity
import app.ext.getLogger as defaultLogger
import app.workout.player.ExerciseHistoryEntry
import app.workout.session2.WorkoutSessionRemoteSource
import app.result.Result2 as Result
import app.result.ApiResultFallback
import kotlin.coroutines.cancellation.CancellationException

class UpdatePerformedExercisesUseCase(
    private val workoutSessionDao: WorkoutSessionDao,
    private val workoutSessionExerciseDao: WorkoutSessionRemoteSource
) {
    suspend operator fun invoke(
        workoutSessionId: String,
        exerciseHistoryEntries: List<ExerciseHistoryEntry>
    ): Result<Unit> {
        return try {
            // Stars count unskipped entries. For example, five entries with two skipped give 3,
            // and an empty list gives 0.
            val totalExercisesPerformed = exerciseHistoryEntries.count { entry -> !entry.skipped }
            val exercises = exerciseHistoryEntries.map {
                WorkoutSessionExerciseEntity(
                    workoutSessionId,
                    it.exercise.id,
                    it.exercise.order,
                    it.startAt,
                    it.endedAt,
                    it.durationInSeconds,
                    it.skipped,
                    false
                )
            }
            // Exercises are saved before stars are updated, so a failed save leaves the stars
            // untouched.
            workoutSessionExerciseDao.saveExercises(exercises)
            workoutSessionDao.updateSessionStars(
                sessionId = workoutSessionId,
                stars = totalExercisesPerformed,
            )
            Result.SUCCESS_UNIT
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of becoming an
            // error result.
            throw e
        } catch (e: Exception) {
            // Any other failure from either step is logged and reported as UNKNOWN_ERROR instead of
            // being thrown.
            defaultLogger().error("safeExecute failed $e", throwable = e)
            ApiResultFallback
        }
    }
}
