package app.workout.preparation

import com.talratix.guarda.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class GoSessionLoader(private val viewModel: WorkoutPreparationViewModel) {
    suspend operator fun invoke() {
        // Suspends until the first pending workout is emitted (the Go session the rotate-phone step keeps).
        val session = viewModel.kitReturnTracker.observeSessions().first { it.isNotEmpty() }.first()
        // The screen's state changes on the main thread: a change made on the IO thread while the screen is first
        // composed can be missed, and the screen would stay without its session.
        withContext(Dispatchers.Main) {
            viewModel.updateState {
                copy(
                    // Drops leading empty entries and keeps everything from the first non-empty one on, e.g. ["",
                    // "band", "", "mat"] gives ["band", "", "mat"]; "band" becomes "sword_go_band".
                    equipment = session.equipmentsList.dropWhile { it.isEmpty() }.map { "sword_go_$it" },
                    workoutId = session.id.toString(),
                    workoutGroup = session.group ?: "",
                    workoutSessionType = session.sessionType ?: "",
                )
            }
            // Runs after the state update, so it sees the session's equipment.
            viewModel.onWorkoutSelected(
                R.string.string_null_error,
                R.string.string_invasive_cryopreservation,
                R.string.string_http_error,
            )
        }
    }
}
