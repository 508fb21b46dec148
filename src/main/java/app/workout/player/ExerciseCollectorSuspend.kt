/*
 * Launches a child coroutine that casts the collector's player to ExercisePlayerImpl and passes
 * each historyList value, with the workout id, to the collector's use case. It then suspends until
 * cancelled.
 */
package app.workout.player

import app.upload.WorkoutExerciseCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun CoroutineScope.runWorkoutExerciseCollector(collector: WorkoutExerciseCollector) {
    try {
        launch {
            val player = collector.player as ExercisePlayerImpl

            // collectLatest cancels a running useCase call when a newer history value arrives.
            player.historyList.collectLatest { data ->
                collector.useCase(collector.workoutId, data)
            }
        }
        awaitCancellation() // mantiene viva esta coroutine child
    } catch (e: Exception) {
        // cancellation and failures end the collector quietly
    }
}
