/*
 * Starts saving progress in a coroutine and then finishes at once. The finish does not wait for
 * the save.
 */
package app.ui.lambdas

import androidx.lifecycle.viewModelScope
import app.workout.whiteboard.ClassWorkoutViewModel
import kotlinx.coroutines.launch

internal fun RefreshWorkout(viewModel: ClassWorkoutViewModel) {
    viewModel.viewModelScope.launch { viewModel.saveWorkoutProgress() }
    viewModel.onFinishWorkout()

}
