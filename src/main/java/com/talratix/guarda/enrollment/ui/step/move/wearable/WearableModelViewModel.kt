/*
 * View model for the wearable model step. It copies a WearableBrand argument stored under "brand"
 * into the UI state, then attaches saved state.
 */
package com.talratix.guarda.enrollment.ui.step.move.wearable

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import savedargs.SavedStateArgs
import stepbase.BaseStepViewModel
import uistate.UiState
import wearables.WearableBrand
import wearableui.WearableModelUiState

class WearableModelViewModel(
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<WearableModelUiState>() {

    override val route: String = EnrollmentStepRoutes.WEARABLE_SELECTION_MODEL.getRoute()

    init {
        val brand = SavedStateArgs.getArg(savedStateHandle, WearableBrand::class.java, "brand")
        // brand is null when the argument is absent. The copy still runs, so brand is replaced
        // with null.
        updateState((state.value as WearableModelUiState).copy(
            brand = brand
        ))

        attachSavedState(savedStateHandle, null)
    }

    /**
     * The getter returns a new WearableModelUiState with both fields null on each access.
     */
    override val uiState get() = WearableModelUiState(null, null)
}
