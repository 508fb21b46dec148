package com.talratix.guarda.common.ui.genericerror

import androidx.lifecycle.SavedStateHandle
import genericerrorstate.GenericErrorState
import uistate.UiState
import viewmodel.BaseViewModel

class GenericFeedbackErrorViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Only popToDestination is overwritten; a missing argument keeps -1, the same value the
     * initial state holds.
     */
    init {
        setState(
            (stateHolder.value as GenericErrorState).copy(
                popToDestination = savedStateHandle.get<Int>("popToDestination") ?: -1
            )
        )
    }

    override fun createInitialState(): UiState {
        return GenericErrorState(popToDestination = -1)
    }
}
