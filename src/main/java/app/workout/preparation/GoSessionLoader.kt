package app.workout.preparation

import com.talratix.guarda.R
import app.measure.DawnLambda
import kotlinx.coroutines.flow.first

internal class GoSessionLoader(private val viewModel: WorkoutPreparationViewModel) {
    suspend operator fun invoke() {
        // Suspends until the first pending workout is emitted.
        val session = viewModel.kitReturnTracker.goSessionDao.pendingWorkout().first()
        viewModel.updateState(DawnLambda(session, 4))
        // Runs after the state update, so it sees the session's equipment.
        viewModel.onWorkoutSelected(
            R.string.string_null_error,
            R.string.string_invasive_cryopreservation,
            R.string.string_http_error,
        )
    }
}
