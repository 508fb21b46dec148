/*
 * Keeps the hype video URL in the view state in step with the assessment session. On creation it
 * subscribes to the repository's session flow and, for each emission, stores the session video's
 * URL, which is null when the session or its video is absent.
 */
package com.talratix.guarda.move.physicalassessment.ui.viewmodels

import androidx.lifecycle.viewModelScope
import uistate.UiState
import repository.PhysicalAssessmentRepository
import base.BaseViewModel
import states.PhysicalAssessmentHypeVideoState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class PhysicalAssessmentHypeVideoViewModel(
    private val repository: PhysicalAssessmentRepository
) : BaseViewModel<UiState>() {
    override fun initialState(): UiState = PhysicalAssessmentHypeVideoState()

    init {
        viewModelScope.launch {
            repository.observeSession().collectLatest { sessionData ->
                val state = state.value as PhysicalAssessmentHypeVideoState
                setState(state.copy(hypeVideo = sessionData?.video?.url))
            }
        }
    }
}
