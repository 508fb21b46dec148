package session.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.navigation12.BaseStateViewModel
import app.navigation17.SessionTypeSelectionRoute
import app.storage.bloom.BloomSessionPreferences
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

}
