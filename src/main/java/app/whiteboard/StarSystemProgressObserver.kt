package app.whiteboard

import app.coroutines.ApplicationScope
import app.workout.WorkoutController
import kotlinx.coroutines.launch

class StarSystemProgressObserver(
    private val starSystemController: StarSystemController,
    private val workoutControllerMove: WorkoutController,
    scope: ApplicationScope,
) {
    init {
        // Forwards the workout's progress to the star system for as long as the scope lives
        scope.launch {
            // Values are passed on one at a time, in order; a slow onProgress delays the next one.
            workoutControllerMove.progress.collect { starSystemController.onProgress(it) }
        }
    }
}
