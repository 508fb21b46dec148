/*
 * Keeps the session details screen state in BaseViewModel's uiState, taking the session id first
 * from saved state and then from each loaded SessionInfo with a different id. A changed id
 * replaces the running refresh job and logs an analytics event.
 */
package com.talratix.guarda.session.ui.sessiondetails

import ac0.SessionInfo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bc0.SessionDetailsEvents
import gc0.RemoteFeatureToggle
import gc0.SessionInfoSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nc0.BaseViewModel
import nc0.ViewModelParams

internal class BloomSessionDetailsViewModel(
    private val sessionRepository: RemoteFeatureToggle,
    private val sessionInfoSource: SessionInfoSource,
    private val sessionDetailsEvents: SessionDetailsEvents,
    viewModelParams: ViewModelParams,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(viewModelParams) {
    /**
     * Latest refresh launch, kept so the next id change can cancel it; null until the first
     * change.
     */
    private var sessionJob: Job? = null

    init {
        savedStateHandle
            .get<String>("sessionId")
            .orEmpty()
            .also(::setSessionId)
        viewModelScope.launch { loadSessionInfo() }
    }

    override fun onSessionInfoLoaded(sessionInfo: SessionInfo) {
        // Repeated callbacks for the same session do nothing: no extra refresh or analytics event.
        if (sessionInfo.sessionId != uiState.value.sessionId) {
            setSessionId(sessionInfo.sessionId)
            // Cancelling first keeps an older refresh from running alongside the new one.
            sessionJob?.cancel()

            sessionJob = viewModelScope.launch { refreshSessionDetails() }

            sessionDetailsEvents.analytics.track(
                eventName = "MA_session_details_carousel_details",
                eventValue = "Session Details",
                keyValuePairs = hashMapOf(
                    "session_name" to sessionInfo.sessionName,
                ),
            )
        }
    }

    private fun setSessionId(sessionId: String) {
        uiState.value.copy(
            sessionId = sessionId,
        ).also(::setState)
    }

    /**
     * Flags change before the reload starts, so the loading state shows while session info loads
     * again.
     */
    override fun retry() {
        uiState.value.copy(
            showLoading = true,
            showError = false,
        ).also(::setState)
        viewModelScope.launch { loadSessionInfo() }
    }
}
