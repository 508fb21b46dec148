package app.cbt.ui

import uistate.UiState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.booking.slot.DateFormatUtils
import app.cbt.session.CbtSessionRemoteSource
import app.layout.RemappingEncoder
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.result.Result2 as ApiResult
import app.storage.StreamResourceEncoder
import app.tracking.SpeedEstimator
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.launch
import java.util.Date

class CbtFullscreenPlayerViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val sessionRepository: CbtSessionRemoteSource,
    private val cbtRepository: SpeedEstimator,
    private val analyticsTracker: StreamResourceEncoder,
    private val appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<UiState>() {

    // Played time in milliseconds; sessions shorter than 30 seconds are not reported.
    var sessionStartTime: Long? = null
    /**
     * This timestamp is taken once, when the view model is created, and later sent as completedAt.
     */
    private val startDate = DateFormatUtils.formatMillis(Date().time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    /**
     * requireNotNull throws at construction if these navigation arguments are absent. A missing
     * session id is allowed and is sent as an empty string.
     */
    private val isFirstCbtSession = requireNotNull(savedStateHandle.get<Boolean>("is_first_cbt_session"))
    private val isUpcomingSession = requireNotNull(savedStateHandle.get<Boolean>("is_upcoming_session"))
    private val sessionId = savedStateHandle.get<String>("session_id")

    init {
        // An empty stored value closes the activity at start. The state is still initialised
        // afterwards.
        if (appSharedPreferences.deleteAccountUrl.isEmpty()) {
            navigateTo(NavDirection.FinishActivity)
        }

        updateState { initUiState() }
    }

    fun onLeavePlayer(fullyFinished: Boolean) {
        // This value is cleared before the 30-second check, so it is emptied on every exit, even
        // unreported ones.
        appSharedPreferences.setNotificationStore("")

        // A null play time counts as zero, so the player closes without analytics or submission.
        // For example, 29999 ms closes quietly, while 30000 ms is reported.
        if ((sessionStartTime ?: 0L) < 30000) {
            navigateTo(NavDirection.FinishActivity)
            return
        }

        // Whole seconds, truncated: 95400 ms gives 95.
        val duration = sessionStartTime?.div(1000)?.toInt()
        val suffix = if (fullyFinished) "session_completed" else "leave_session"
        val currentSessionId = sessionId

        // The leave event is logged only for an early exit. The finish event below is always
        // logged, with the exit kind in "origin".
        if (!fullyFinished) {
            (analyticsTracker.tracker as AnalyticsTracker).logEvent(
                "MA_mind_leave_session",
                "Mind Program",
                mapOf(
                    "session_id" to (currentSessionId ?: ""),
                    "time" to (duration ?: 0)
                ),
                "MA_mind_leave_session",
                AnalyticsTracker.DEFAULT_DESTINATIONS
            )
        }

        (analyticsTracker.tracker as AnalyticsTracker).logEvent(
            "MA_mind_finish_session",
            "Mind Program",
            mapOf(
                "origin" to suffix,
                "session_id" to (currentSessionId ?: ""),
                "time" to (duration ?: 0)
            ),
            "MA_mind_finish_session",
            AnalyticsTracker.DEFAULT_DESTINATIONS
        )

        // This is stored only for sessions that pass the 30-second check.
        appSharedPreferences.setIsFirstCbtSession(isFirstCbtSession)

        // Both requests run at the same time. Only the sendRequest result decides when the player
        // closes. A Success or ErrorResult closes it, and the metadata submission has no effect on
        // navigation.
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
                    "session_id" to sessionId,
                    "should_update_home" to shouldUpdate
                )
            )
        )
    }

    override val uiState: RemappingEncoder get() {
        return CbtFullscreenPlayerUiState(0)
    }

    private fun RemappingEncoder.initUiState(): RemappingEncoder {
        return this
    }
}
