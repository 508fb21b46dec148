package app.workout.whiteboard

import app.workout.player.NextExerciseDurationsSuspend
import app.workout.player.WorkoutController
import kotlinx.coroutines.withContext

/**
 * Body of the coroutine that moves to the next exercise.
 * Does nothing when the current exercise is the last one.
 */
class NextExerciseCoroutine(
    private val viewModel: WhiteboardWorkoutViewModel,
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException if workoutController is any other type.
        val workoutController = viewModel.workoutController as WorkoutController
        val currentIndex = workoutController.exerciseIndex.value
        val nextIndex = currentIndex + 1
        val exercises = workoutController.exercises
        // At the last exercise nextIndex equals size, so nothing runs; with 5 exercises, index 4
        // gives 5.
        if (nextIndex < exercises.size) {
            val nextExercise = exercises[nextIndex]
            // Runs NextExerciseDurationsSuspend on the controller's dispatcher and suspends until
            // it returns.
            withContext(
                workoutController.dispatcher,
                NextExerciseDurationsSuspend(
                    workoutController,
                    nextExercise
                )
            )
        }
    }
}
