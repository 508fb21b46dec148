package session.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.navigation12.BaseStateViewModel
import app.navigation17.NextSessionLoadRoute
import app.navigation17.SessionTypeSelectionRoute
import app.navigation18.create
import app.storage.bloom.BloomSessionPreferences
import com.talratix.guarda.domain.session.BloomSessionEntryPoint
import com.talratix.guarda.domain.session.BloomSessionType
import kotlinx.coroutines.launch
import session.logging.SessionEvents

class SessionTypeSelectionViewModel(
    private val bloomSessionPreferences: BloomSessionPreferences,
    private val sessionRepository: SessionEvents,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<SessionTypeSelectionUiState>() {

    private val navArgs: SessionTypeSelectionRoute =
        savedStateHandle.toRoute()

    /**
     * initialState() yields false only until this runs; from then on isSessionRepeat comes from
     * the navigation route.
     */
    init {
        updateState {
            SessionTypeSelectionUiState(isSessionRepeat = navArgs.isSessionRepeat)
        }
    }

    override val uiState: SessionTypeSelectionUiState get() =
        SessionTypeSelectionUiState(isSessionRepeat = false)

    /**
     * isSessionRepeat is read from current UI state, so it reflects the route value set in init.
     */
    fun trackEnterSession(sessionType: BloomSessionType) {
        viewModelScope.launch {
            sessionRepository.trackEnterSession(
                state.value.isSessionRepeat,
                bloomSessionPreferences.sessionId.get(),
                sessionType,
                bloomSessionPreferences.sessionEntryPoint.get(),
                false,
            )
        }
    }

    /** The "With Pod" option: the choice is tracked, and the pod's next session loads. */
    fun onPodSessionSelected() = onSessionSelected(BloomSessionType.POD)

    /** The "Without Pod" option: the choice is tracked, and the next session without a pod loads. */
    fun onLorraLiaSessionSelected() = onSessionSelected(BloomSessionType.NO_POD)

    // The tracking is launched and not awaited, so the navigation is issued at once.
    private fun onSessionSelected(sessionType: BloomSessionType) {
        trackEnterSession(sessionType)
        navigateTo(NextSessionLoadRoute(sessionType, BloomSessionEntryPoint.SESSION_SELECTION).create())
    }
}
