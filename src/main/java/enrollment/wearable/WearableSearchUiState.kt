/*
 * Holds the wearable search screen state. The defaults mean not loading, no error, no search, an
 * empty device name and an empty welreRel.
 */
package enrollment.wearable

import uistate.UiState
import app.wearable.model.WelreRel

data class WearableSearchUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val searchingDevice: Boolean = false,
    val deviceName: String = "",
    val welreRel: WelreRel = WelreRel(mutableListOf(), mutableListOf())
) : UiState()
