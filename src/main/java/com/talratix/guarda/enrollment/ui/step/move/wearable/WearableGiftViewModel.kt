/*
 * View model for the wearable gift step. It seeds the state with whether a wearable is required
 * and the wearable's name, both read from the saved state handle, and then attaches saved state. A
 * companion helper clears the processing flag and sends the model to the wearable selection route.
 */
package com.talratix.guarda.enrollment.ui.step.move.wearable

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import app.preferences2.MemberPreferences as AppSharedPreferences
import stepbase.BaseStepViewModel
import steps.NextStepArgs
import uistate.UiState
import wearablerepos.GiftRepository
import wearableui.WearableGiftUiState

class WearableGiftViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val giftRepository: GiftRepository,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<WearableGiftUiState>() {

    companion object {
        /**
         * isProcessing is reset before navigate, so the flag is already false when the model moves
         * to wearable selection, the route WearableSearchViewModel registers.
         */
        fun navigateToSelection(model: WearableGiftViewModel, args: NextStepArgs) {
            // This reads model.stateHolder rather than state.
            model.updateState((model.stateHolder.value as WearableGiftUiState).copy(
                isProcessing = false
            ))

            model.navigate(EnrollmentStepRoutes.WEARABLE_SELECTION.getRoute(), args)
        }
    }

    override val route: String = EnrollmentStepRoutes.WEARABLE_SELECTION_GIFT.getRoute()

    init {
        val isGiftRequired: Boolean = savedStateHandle["wearableRequired"] ?: false
        val name: String? = savedStateHandle["wearableName"]

        // A missing "wearableRequired" becomes false. A missing or null "wearableName" becomes the
        // literal "none", so wearableName is never null.
        updateState((state.value as WearableGiftUiState).copy(isGiftRequired = isGiftRequired, wearableName = name ?: "none"))

        attachSavedState(savedStateHandle, null)
    }

    override val uiState get() = WearableGiftUiState(0)
}
