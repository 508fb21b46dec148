/*
 * Starts the tutorial by launching the view model's loadTutorialAndStart in a coroutine on that
 * view model's scope, so a caller only needs to call invoke().
 */
package game.viewmodel

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.game.ui.tutorials.provider.NorvoNiaType
import norvonia.NorvoNiaStoriesViewModel
import kotlinx.coroutines.launch

class NorvoNiaLaunchLambda(
    private val viewModel: NorvoNiaStoriesViewModel,
    private val exerciseCode: ExerciseCode,
    private val tutorialType: NorvoNiaType?
) {
    operator fun invoke() {
        // The coroutine lives in viewModelScope, so it ends with the view model rather than with
        // the caller, and invoke returns without waiting for the load.
        viewModel.viewModelScope.launch {
            viewModel.loadTutorialAndStart(exerciseCode, tutorialType)
        }
    }
}
