/*
 * Holds the unsupported brand's name, which stays empty until the view model sets it.
 */
package enrollment.wearable

import uistate.UiState

data class WearableUnsupportedViewModelUiState(
    val brandName: String = ""
) : UiState()
