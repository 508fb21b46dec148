package enrollment.wearable

import uistate.UiState

/**
 * The gift step's state.
 *
 * @param isProcessing while the step's answer is being sent
 * @param wearableName the wearable the answer names ("none" when the member has none)
 */
data class WearableGiftUiState(
    val isProcessing: Boolean = false,
    val wearableName: String = "none"
) : UiState()
