package enrollment.wearable

import app.layout.RemappingEncoder
import app.wearable.model.WearableBrand
import app.wearable.model.WearableModel

/**
 * Immutable UI state for wearable model selection.
 * Emitted by ViewModel, rendered by UI.
 */
data class WearableModelUiState(
    val selectedBrand: WearableBrand? = null,
    val selectedModel: WearableModel? = null
) : RemappingEncoder(5) {
    /**
     * Derived on each read; empty when no brand is set.
     */
    val models: List<WearableModel>
        get() = selectedBrand?.models.orEmpty()
}
