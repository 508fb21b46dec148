package app.workout.whiteboard

import kotlinx.coroutines.delay
import storage.sharedpreferences.ext.isMoveUnit

/**
 * Body of the coroutine launched after the workout details are loaded.
 * After a short delay, pauses [WhiteboardWorkoutViewModel.workoutController] and shows the exit dialog
 * when both preference checks hold; otherwise resumes it.
 */
class LoadDetailsDelayCoroutine(
    private val viewModel: WhiteboardWorkoutViewModel,
) {
    suspend operator fun invoke() {
        val controller = viewModel.workoutController
        val prefs = viewModel.appSharedPreferences
        // Waits 500 ms first, so the controller keeps its current state until the preferences are
        // checked.
        delay(500)
        if (prefs.temporaryTherapistProfilePicture && prefs.isMoveUnit) {
            // Pauses before raising the dialog so the workout does not keep running behind it.
            controller.pause()
            viewModel.exitDialogState.value = true
        } else {
            controller.resume()
        }
    }
}
