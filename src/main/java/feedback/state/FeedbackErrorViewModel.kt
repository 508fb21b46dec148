package feedback.state

import androidx.lifecycle.SavedStateHandle
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import uistate.UiState

class FeedbackErrorViewModel(
    savedStateHandle: SavedStateHandle

) : BaseStateViewModel<GenericFeedbackErrorUiState>() {

    init {
        updateState{
            // Falls back to -1 when the saved state has no popToDestination entry, matching the
            // state's default.
            val popToDestination: Int = savedStateHandle.get<Int>("popToDestination")
                ?: -1
            GenericFeedbackErrorUiState(
                popToDestination = popToDestination
            )
        }
    }


    override val uiState: GenericFeedbackErrorUiState get() {
        return GenericFeedbackErrorUiState()
    }

    /** The close button leaves the error screen for the one below it. */
    fun onCloseButtonPressed() {
        navigateTo(NavDirection.PopToDirection())
    }

    /** Retry goes back to the screen the error names, which stays on the stack. */
    fun onPrimaryButtonPressed() {
        navigateTo(NavDirection.PopToDirection(state.value.popToDestination))
    }
}
