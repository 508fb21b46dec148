package app.workout.star

import app.ext.getLogger
import app.log.logError
import app.result.ApiResultFallback
import app.result.Result2
import app.whiteboard.StarSystemState
import app.workout.session2.WorkoutSessionStarDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity

class UpdateWorkoutSessionStarUseCase(
    private val workoutSessionStarDao: WorkoutSessionStarDao
) {
    /**
     * Failures while building or inserting the session row are logged and mapped to
     * ApiResultFallback. Callers must check the Result2, since nothing is thrown.
     */
    suspend operator fun invoke(
        workoutSessionId: String,
        state: StarSystemState,
        ): Result2<Unit> = try {
        workoutSessionStarDao.insertSessionStar(
            WorkoutSessionStarEntity(
                workoutSessionId = workoutSessionId,
                achievedMarksPerSegment = state.segments,
                achievedMarksPerBonus = state.bonus,
                achievedMarksPerExercise = state.perExercise,
                achievedMarksPerWholeWorkout = state.perSegment,
                currentPositionInWorkout = state.currentPosition,
                totalPossibleMarks = state.calculateTotal(),
            )
        )
        Result2.success
    } catch (e: Exception) {
        logError(getLogger(), "safeExecute failed $e", e)
        ApiResultFallback
    }

}
