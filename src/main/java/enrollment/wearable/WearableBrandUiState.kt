package enrollment.wearable

import uistate.UiState
import app.wearable.model.WearableBrand

/**
 * Brands selection UI state
 *
 * @param selectedBrand currently selected brand
 * @param commonBrands common brand list
 * @param otherBrands other brand list
 * @param showOtherList if other brand list should be shown
 */
data class WearableBrandUiState(
    val selectedBrand: WearableBrand? = null,
    val commonBrands: List<WearableBrand> = listOf(),
    val otherBrands: List<WearableBrand> = listOf(),
    val showOtherList: Boolean = true
) : UiState()
