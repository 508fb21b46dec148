package app.workout.preparation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Go session loads (GoSessionLoader) on the IO dispatcher, and the caller suspends until it returns.
 */
internal suspend fun WorkoutPreparationViewModel.loadInfoCoroutine() {

    withContext(Dispatchers.IO) {
        GoSessionLoader(this@loadInfoCoroutine)()
    }
}
