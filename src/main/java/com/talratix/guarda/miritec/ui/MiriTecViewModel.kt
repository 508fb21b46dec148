/*
 * Runs the MiriTec wizard flow as soon as the view model is created. It shows a non-animated
 * loading state, fetches a token for the id from saved state, and walks the steps with
 * getNextStepRecursive. Its Boolean result decides whether MiriTecCompleted or MiriTecFailed goes
 * out on miriTecEvents.
 */
package com.talratix.guarda.miritec.ui

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import pods.PodRepository
import uistate.UiState
import wizard.MiriTecRepository
import wizardevents.MiriTecEvents
import wizardui.PlatformWizardLoading

internal class MiriTecViewModel(
    private val repository: MiriTecRepository,
    private val podRepository: PodRepository,
    val miriTecEvents: MiriTecEvents,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<UiState>() {
    /**
     * Read once, on first access. A missing "miriTecId" argument becomes an empty string
     * before the UUID conversion.
     */
    private val miriTecId: String by lazy {
        savedStateHandle.get<String>("miriTecId") ?: ""
    }

    init {
        viewModelScope.launch {
            // This replaces the animated loading state from initialState before the token request
            // starts.
            emitUiState(PlatformWizardLoading(animateLoading = false))
            // An event is only emitted after the whole step chain returns, and true means
            // completed.
            if (getNextStepRecursive(
                    token = repository.getToken(miriTecId.toUUID())
                )
            ) {
                miriTecEvents emitEvent MiriTecCompleted
            } else {
                miriTecEvents emitEvent MiriTecFailed
            }
        }
    }

    override fun initialState(): UiState = PlatformWizardLoading(animateLoading = true)
}
