/*
 * Holds the generic error screen's state, filling in the destination to pop back to from the saved
 * navigation arguments.
 */
package com.talratix.guarda.common.ui.genericerror

import androidx.lifecycle.SavedStateHandle
import genericerrorstate.GenericErrorState
import uistate.UiState
import base.BaseViewModel

class GenericFeedbackErrorViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<UiState>() {
    init {
        // The cast relies on the state still being the GenericErrorState from initialState; a
        // missing "popToDestination" key keeps the same -1 default.
        setState(
            (state.value as GenericErrorState).copy(
                popToDestination = savedStateHandle.get<Int>("popToDestination") ?: -1
            )
        )
    }

    override fun initialState(): UiState {
        return GenericErrorState(popToDestination = -1)
    }
}
