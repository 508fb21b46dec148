package app.navigation2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import personal.goals.PriroVelViewModel
import personal.goals.SavePriroVelJob

/**
 * Runs the view-model action selected by [variant] on [receiver]: the personal goals' save (7); the other
 * actions that R8 merged here stand in ClickActionDispatcherOtherJobs.
 */
class ClickActionDispatcher(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            7 -> {
                val viewModel = receiver as PriroVelViewModel
                val stateHolder = viewModel.state
                // A null goals list is treated as empty, and then the click does nothing.
                val goals = viewModel.state.value.priroVel?.goals ?: emptyList()
                if (goals.isNotEmpty()) {
                    if (goals.any { it.isAchieved }) {
                        // State is re-read here. The job gets the achieved subset first and the
                        // full list second, e.g. 3 goals with 1 achieved gives lists of 1 and 3.
                        val destination = (viewModel.state.value.priroVel?.goals ?: emptyList())
                            .filter { it.isAchieved }
                        // isSubmitting is set before the save job launches.
                        stateHolder.value = stateHolder.value.copy(isSubmitting = true)
                        viewModel.viewModelScope.launch(block = SavePriroVelJob(viewModel, destination, goals, null))
                    } else {
                        // With goals present but none achieved, no save starts and a selection
                        // error is shown instead.
                        stateHolder.value = stateHolder.value.copy(isToShowRequiredFieldError = true)
                    }
                }
            }
        }
    }
}
