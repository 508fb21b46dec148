package app.workout.preparation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * loadGoSession runs on the IO dispatcher, and the caller suspends until it returns.
 */
private suspend fun WorkoutPreparationViewModel.loadInfoCoroutine() {

    withContext(Dispatchers.IO) {
        loadGoSession()
    }
}
