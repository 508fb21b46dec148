/*
 * As soon as the view model is created, it fetches data from the repository and stores it in the
 * welsaRo field of its state.
 */
package com.talratix.guarda.game.common.welsaro

import androidx.lifecycle.viewModelScope
import bx.WelsaRoRepository
import uistate.UiState
import fw.WelsaRoUiState
import kotlinx.coroutines.launch
import base.BaseViewModel

class WelsaRoViewModel(
    private val welsaRoRepository: WelsaRoRepository
) : BaseViewModel<UiState>() {

    init {
        viewModelScope.launch {
            // The cast holds because initialState returns WelsaRoUiState.
            val state = state.value as WelsaRoUiState
            val sessionPreviews = welsaRoRepository.getWelsaRo()
            setState(
                state.copy(
                    welsaRo = sessionPreviews
                )
            )
        }
    }

    override fun initialState(): UiState = WelsaRoUiState()
}
