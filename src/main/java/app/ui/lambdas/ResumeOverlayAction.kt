/*
 * Shows the overlay only when the view model was paused, then clears the paused flag.
 */
package app.ui.lambdas

import app.workout.whiteboard.ClassWorkoutViewModel

internal fun ResumeOverlayAction(viewModel: ClassWorkoutViewModel) {
    if (viewModel.isPaused) {
        viewModel.updateOverlayVisibility(true)
    }
    viewModel.isPaused = false
}
