package com.talratix.guarda.game.common.welsaro

import androidx.lifecycle.viewModelScope
import bx.WelsaRoRepository
import df.UiState
import fw.WelsaRoUiState
import kotlinx.coroutines.launch
import pk.BaseViewModel

class WelsaRoViewModel(
    private val welsaRoRepository: WelsaRoRepository
) : BaseViewModel<UiState>() {

    init {
        viewModelScope.launch {
            // The state is read before the suspending call, so the copy written afterwards keeps
            // that snapshot's other fields.
            val state = stateHolder.value as WelsaRoUiState
            val sessionPreviews = welsaRoRepository.getWelsaRo()
            setState(
                state.copy(
                    welsaRo = sessionPreviews
                )
            )
        }
    }

    override fun createInitialState(): UiState = WelsaRoUiState()
}
