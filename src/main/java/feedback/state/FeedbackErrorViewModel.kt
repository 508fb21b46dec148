package feedback.state

import androidx.lifecycle.SavedStateHandle
import app.navigation12.BaseStateViewModel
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
}
