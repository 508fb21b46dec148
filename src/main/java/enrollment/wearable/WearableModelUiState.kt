package enrollment.wearable

import uistate.UiState
import app.wearable.model.WearableBrand
import app.wearable.model.WearableModel

/**
 * Immutable UI state for wearable model selection.
 * Emitted by ViewModel, rendered by UI.
 */
data class WearableModelUiState(
    val selectedBrand: WearableBrand? = null,
    val selectedModel: WearableModel? = null
) : UiState() {
    /**
     * Derived on each read; empty when no brand is set.
     */
    val models: List<WearableModel>
        get() = selectedBrand?.models.orEmpty()
}
