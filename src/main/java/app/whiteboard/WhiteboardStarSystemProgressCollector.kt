/*
 * Drives a WhiteboardStarSystem from an ExercisePlayerImpl's flows. start launches one coroutine
 * that advances exercises on index changes and another that sends remaining-progress percentages,
 * then suspends until cancelled.
 */
package app.whiteboard

import app.workout.player.ExercisePlayerImpl
import enrollment.recover.GetEnrollmentRecoverUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class WhiteboardStarSystemProgressCollector(private val owner: GetEnrollmentRecoverUseCase) {

    suspend fun start(scope: CoroutineScope) {
        // The CancellationException from awaitCancellation is caught below, so start returns
        // normally.
        try {

            // collectLatest cancels a still-running advanceExercise when a newer index arrives.
            scope.launch {
                (owner.sharedPreferences as ExercisePlayerImpl).currentIndex.collectLatest { _ ->
                    (owner.apiClient as WhiteboardStarSystem).advanceExercise()
                }
            }

            // For example, 2500 against a total of 10000 gives 100 * (1 - 0.25) = 75. Repeats are
            // dropped, and sample(100) forwards at most one value per 100 ms.
            scope.launch {
                (owner.sharedPreferences as ExercisePlayerImpl)
                    .playDurationMillis
                    .map {
                        (100 * (1 - (it.toFloat() / (owner.sharedPreferences as ExercisePlayerImpl).getPlayDurationMillis()))).roundToInt()
                    }
                    .distinctUntilChanged()
                    .sample(100)
                    .collectLatest { progressPercentage ->
                        (owner.apiClient as WhiteboardStarSystem).updateProgress(progressPercentage)
                    }
            }

            // Keep running until the scope is cancelled
            awaitCancellation()
        } catch (ignored: Exception) {
        }
    }
}
