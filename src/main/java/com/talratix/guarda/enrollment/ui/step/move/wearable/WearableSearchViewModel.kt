/*
 * View model for the wearable selection route, which the gift step navigates to. It holds the Wear
 * OS service and the search repository, and launches wearableSearchLoader before attaching saved
 * state.
 */
package com.talratix.guarda.enrollment.ui.step.move.wearable

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import launching.launch
import scopes.ViewModelScopes
import stepbase.BaseStepViewModel
import uistate.UiState
import wearableui.WearableSearchUiState
import wearablerepos.SearchRepository
import wearos.WearOsService

class WearableSearchViewModel(
    val wearOS: WearOsService,
    val searchRepository: SearchRepository,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<WearableSearchUiState>() {

    override val route: String = EnrollmentStepRoutes.WEARABLE_SELECTION.getRoute()

    init {
        // The loader coroutine is launched before attachSavedState, the reverse of the order used
        // by the forms and trainer view models.
        ViewModelScopes.scopeOf(this).launch { wearableSearchLoader() }
        attachSavedState(savedStateHandle, null)
    }

    /**
     * Each read builds a new WearableSearchUiState(0).
     */
    override val uiState get() = WearableSearchUiState(0)
}
