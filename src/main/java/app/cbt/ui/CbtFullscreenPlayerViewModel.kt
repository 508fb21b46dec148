/*
 * Holds the fullscreen lesson player's state, mirrors the sheet and playback flags into the
 * SavedStateHandle, and decides how the member leaves the lesson. The screen drives it: positions
 * arrive through onPositionChanged and through sessionStartTime, the close button opens the sheet,
 * and either the video's end or a confirmed leave calls onLeavePlayer. That method clears the
 * stored session id and finishes at once when under 30 seconds were played. Otherwise it logs
 * analytics, saves the first-session flag and starts two concurrent requests, the second of which
 * decides the result handed back when the activity finishes.
 */
package app.cbt.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.booking.slot.DateUtils2
import app.cbt.analytics.CbtCourseAnalyticsRepository
import app.cbt.session.CbtSessionRemoteSource
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.result.Result2 as ApiResult
import extensions.orZero
import cbt.session.CbtSessionRepository
import kotlinx.coroutines.launch
import java.util.Date

class CbtFullscreenPlayerViewModel(
    val savedStateHandle: SavedStateHandle,
    private val sessionRepository: CbtSessionRemoteSource,
    private val cbtRepository: CbtSessionRepository,
    private val analyticsRepository: CbtCourseAnalyticsRepository,
    private val appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<CbtFullscreenPlayerUiState>() {

    /**
     * requireNotNull makes construction fail with IllegalArgumentException when either flag is
     * missing from the arguments. sessionId may be null and is later sent as an empty string.
     */
    private val isFirstCbtSession = requireNotNull(savedStateHandle.get<Boolean>("is_first_cbt_session"))
    private val isUpcomingSession = requireNotNull(savedStateHandle.get<Boolean>("is_upcoming_session"))
    var sessionId: String? = savedStateHandle.get<String>("session_id")

    // Last playback position reported by the player, in milliseconds; sessions shorter than 30
    // seconds are not reported.
    var sessionStartTime: Long? = null
    /**
     * Formatted once when the view model is created and later sent as completedAt, so it records
     * the opening time, not the moment the member leaves.
     */
    private val startDate = DateUtils2.run { Date().time.formatMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }

    init {
        // The session's video, as the home stored it before opening the player: an empty stored
        // value closes the activity at start. The state is still initialised afterwards.
        if (appSharedPreferences.getSessionId().isEmpty()) {
            navigateTo(NavDirection.FinishActivity)
        }

        // initUiState copies the stored value into videoUri.
        updateState { initUiState() }
    }

    fun onPositionChanged(position: Long) {
        // Save the current position
        savedStateHandle["currentPosition"] = position
        state.value = state.value.copy(playerCurrentPosition = position)
    }

    /**
     * The lesson played to its end: the player leaves as fully finished.
     */
    fun onPlaybackEnded() {
        state.value = state.value.copy(startPlaying = false)
        onLeavePlayer(true)
    }

    fun showBottomSheet() {
        // Pauses through the screen's effect and replaces the shown position with
        // sessionStartTime, or 0 if the player has not reported progress yet.
        val mutableState = state
        mutableState.value = state.value.copy(
            startPlaying = false,
            playerCurrentPosition = sessionStartTime.orZero(),
            isToShowBottomSheet = true
        )
        savedStateHandle["startPlaying"] = false
        savedStateHandle["isToShowBottomSheet"] = true
    }

    fun onLeaveSessionCancelClick() {
        // Integer division to whole seconds: 45,678 ms gives 45, and with no reported progress the
        // time is 0.
        val time = sessionStartTime?.let { (it / 1000).toInt() }
        analyticsRepository.tracker.logEvent(
            "MA_mind_finish_session_cancel",
            "Mind Program",
            hashMapOf(
                "session_id" to (sessionId ?: ""),
                "time" to time.orZero()
            ),
            "MA_mind_finish_session_cancel",
            AnalyticsTracker.DEFAULT_DESTINATIONS
        )
        val mutableState = state
        mutableState.value = state.value.copy(startPlaying = true, isToShowBottomSheet = false)
        savedStateHandle["startPlaying"] = true
        savedStateHandle["isToShowBottomSheet"] = false
    }

    /**
     * Only the sheet flag changes; playback is not resumed, and the member leaves the lesson
     * before its end.
     */
    fun onLeaveSessionConfirmClick() {
        // startPlaying is left as showBottomSheet set it, false, so the video stays paused while
        // leaving.
        state.value = state.value.copy(isToShowBottomSheet = false)
        savedStateHandle["isToShowBottomSheet"] = false
        onLeavePlayer(false)
    }

    fun hideBottomSheet() {
        val mutableState = state
        // Same state change as the cancel button, but without the analytics event.
        mutableState.value = state.value.copy(startPlaying = true, isToShowBottomSheet = false)
        savedStateHandle["startPlaying"] = true
        savedStateHandle["isToShowBottomSheet"] = false
    }

    fun onLeavePlayer(fullyFinished: Boolean) {
        // Cleared before the length check, so short sessions also lose the stored id.
        appSharedPreferences.setCurrentSessionId("")

        // Threshold in milliseconds: 29,999 finishes with no analytics, no requests and no result,
        // even after onPlaybackEnded. A null sessionStartTime counts as 0.
        if ((sessionStartTime ?: 0L) < 30000) {
            navigateTo(NavDirection.FinishActivity)
            return
        }

        val duration = sessionStartTime?.div(1000)?.toInt()
        val suffix = if (fullyFinished) "session_completed" else "leave_session"
        val currentSessionId = sessionId

        // Early leaves log an extra leave event. The finish event below is always logged, with
        // origin set to session_completed or leave_session.
        if (!fullyFinished) {
            (analyticsRepository.tracker as AnalyticsTracker).logEvent(
                "MA_mind_leave_session",
                "Mind Program",
                hashMapOf(
                    "session_id" to (currentSessionId ?: ""),
                    "time" to (duration ?: 0)
                ),
                "MA_mind_leave_session",
                AnalyticsTracker.DEFAULT_DESTINATIONS
            )
        }

        (analyticsRepository.tracker as AnalyticsTracker).logEvent(
            "MA_mind_finish_session",
            "Mind Program",
            hashMapOf(
                "origin" to suffix,
                "session_id" to (currentSessionId ?: ""),
                "time" to (duration ?: 0)
            ),
            "MA_mind_finish_session",
            AnalyticsTracker.DEFAULT_DESTINATIONS
        )

        appSharedPreferences.setIsFirstCbtSession(isFirstCbtSession)

        // Both child coroutines start concurrently, and only sendRequest's outcome navigates:
        // Success passes true and ErrorResult passes false to sendSessionResult. Any other result
        // type leaves the screen open, and the metadata call's outcome is not used.
        viewModelScope.launch {
            launch {
                sessionRepository.submitSessionMetadata(
                    sessionLengthSeconds = duration ?: 0,
                    sessionId = sessionId ?: "",
                    completedAt = startDate ?: ""
                )
            }

            launch {
                val result = cbtRepository.sendRequest(sessionId = sessionId ?: "")
                if (result is ApiResult.Success) {
                    sendSessionResult(true)
                }

                if (result is ApiResult.ErrorResult) {
                    sendSessionResult(false)
                }
            }
        }
    }

    fun sendSessionResult(shouldUpdate: Boolean) {
        // Closes the player and hands the session outcome back with result code 1001.
        navigateTo(
            NavDirection.FinishActivityWithResultDirection(
                1001,
                listOf(
                    "is_upcoming_session" to isUpcomingSession,
                    "session_id" to sessionId.orEmpty(),
                    "should_update_home" to shouldUpdate
                )
            )
        )
    }

    /**
     * Returns a new default instance on each read: no video, playing, position 0 and sheet hidden.
     */
    override val uiState: CbtFullscreenPlayerUiState get() {
        return CbtFullscreenPlayerUiState()
    }

    private fun CbtFullscreenPlayerUiState.initUiState(): CbtFullscreenPlayerUiState {
        return copy(videoUri = appSharedPreferences.getSessionId())
    }
}
