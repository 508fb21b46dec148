package app.cbt.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics6.AnalyticsTracker
import app.cbt.analytics.CbtCourseAnalyticsRepository
import app.util.orZero

class CbtFullscreenPlayerViewModel(
    val savedStateHandle: SavedStateHandle,
    private val analyticsRepository: CbtCourseAnalyticsRepository
) : ViewModel() {

    // Holds internal UI state
    private val _state: MutableState<CbtFullscreenPlayerUiState> by lazy {
        mutableStateOf(CbtFullscreenPlayerUiState())
    }
    /**
     * Read-only view; only this class replaces the state.
     */
    val state: State<CbtFullscreenPlayerUiState> = _state

    var sessionId: String? = null

    // Last playback position reported by the player, in milliseconds
    var sessionStartTime: Long? = null

    /**
     * Writes the same "currentPosition" key as the progress listener, and also updates the UI
     * state.
     */
    fun onPositionChanged(position: Long) {
        // Save the current position
        savedStateHandle["currentPosition"] = position
        _state.value = _state.value.copy(playerCurrentPosition = position)
    }

    fun onPlaybackEnded() {
        _state.value = _state.value.copy(startPlaying = false)
    }

    /**
     * Pauses and snaps the shown position to the last progress report (0 if none). The saved-state
     * keys mirror the new flags.
     */
    fun showBottomSheet() {
        val mutableState = _state
        mutableState.value = _state.value.copy(
            startPlaying = false,
            playerCurrentPosition = sessionStartTime.orZero(),
            isToShowBottomSheet = true
        )
        savedStateHandle["startPlaying"] = false
        savedStateHandle["isToShowBottomSheet"] = true
    }

    fun onLeaveSessionCancelClick() {
        // Milliseconds to whole seconds, truncating: 65_432 gives 65. If there was no report, this
        // is null and is logged as 0.
        val time = sessionStartTime?.let { (it / 1000).toInt() }
        analyticsRepository.tracker.logEvent(
            "MA_mind_finish_session_cancel",
            "Mind Program",
            mapOf(
                "session_id" to (sessionId ?: ""),
                "time" to time.orZero()
            ),
            "MA_mind_finish_session_cancel",
            AnalyticsTracker.DEFAULT_DESTINATIONS
        )
        val mutableState = _state
        mutableState.value = _state.value.copy(startPlaying = true, isToShowBottomSheet = false)
        savedStateHandle["startPlaying"] = true
        savedStateHandle["isToShowBottomSheet"] = false
    }

    /**
     * Only the sheet flag changes; playback is not resumed.
     */
    fun onLeaveSessionConfirmClick() {
        _state.value = _state.value.copy(isToShowBottomSheet = false)
        savedStateHandle["isToShowBottomSheet"] = false
    }

    /**
     * Same state change as cancel, but logs no analytics event.
     */
    fun hideBottomSheet() {
        val mutableState = _state
        mutableState.value = _state.value.copy(startPlaying = true, isToShowBottomSheet = false)
        savedStateHandle["startPlaying"] = true
        savedStateHandle["isToShowBottomSheet"] = false
    }
}
