/*
 * View model for the wearable brand step. It reads a WearableDevices argument and splits its
 * primary and other brands into the UI state, then attaches saved state.
 */
package com.talratix.guarda.enrollment.ui.step.move.wearable

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import savedargs.SavedStateArgs
import stepbase.BaseStepViewModel
import uistate.UiState
import wearables.WearableDevices
import wearableui.WearableBrandUiState

class WearableBrandViewModel(
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<WearableBrandUiState>() {

    override val route: String = EnrollmentStepRoutes.WEARABLE_SELECTION_BRAND.getRoute()

    init {

        val devices = SavedStateArgs.getArg(savedStateHandle, WearableDevices::class.java, "devices")
        // A missing devices argument, or null brand lists, yields two empty lists, so the state
        // never holds null brand lists.
        updateState((state.value as WearableBrandUiState).copy(
            primaryBrands = devices?.primaryBrands ?: emptyList(),
            otherBrands = devices?.otherBrands ?: emptyList()
        ))

        // Unlike the forms view models, state is seeded from the arguments before attachSavedState
        // is called.
        attachSavedState(savedStateHandle, null)
    }

    override val uiState get() = WearableBrandUiState(0)
}
