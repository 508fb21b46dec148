package app.upload

import app.workout.player.ExercisePlayer
import app.workout.player.runWorkoutExerciseCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import workout.usecase.UpdatePerformedExercisesUseCase

/**
 * Keeps the exercises [player] has played in the session [workoutId]: each new history goes to [useCase] for as
 * long as [scope] lives.
 */
class WorkoutExerciseCollector(
    val player: ExercisePlayer,
    val useCase: UpdatePerformedExercisesUseCase,
    val workoutId: String,
    scope: CoroutineScope,
) {
    init {
        scope.launch { runWorkoutExerciseCollector(this@WorkoutExerciseCollector) }
    }
}
