package app.cbt.msat

import androidx.lifecycle.SavedStateHandle
import app.analytics6.AnalyticsTracker
import app.booking.slot.TimestampUtils
import app.feedback2.SubmitFeedbackUseCase
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.share.ToStringHolder
import app.storage.StreamResourceEncoder
import kotlinx.coroutines.CoroutineScope

internal class CbtSessionMsatViewModel(
    savedStateHandle: SavedStateHandle,
    val feedbackSubmitter: SubmitFeedbackUseCase,
    val uuidGenerator: ToStringHolder,
    val dateProvider: TimestampUtils,
    private val analytics: StreamResourceEncoder,
    val appSharedPreferences: MemberPreferences,
    private val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<CbtSessionMsatUiState>() {
    /**
     * The getter builds a new CbtSessionMsatUiState on every read.
     */
    override val uiState get() = CbtSessionMsatUiState()

    /**
     * Read once at construction. It is null when the argument is absent, and the skip event then
     * sends an empty session_id.
     */
    val sessionId = savedStateHandle.get<String>("session_id")

    fun onSkipClick() {
        analytics.tracker.trackEvent(
            "MA_mind_session_msat_skip",
            "Mind Program",
            mapOf("session_id" to sessionId.orEmpty()),
            "MA_mind_session_msat_skip",
            AnalyticsTracker.DEFAULT_DESTINATIONS,
        )

        // Skipping finishes the screen with result code 1002 and feedback_submitted set to false.
        navigateTo(
            NavDirection.FinishActivityWithResultDirection(
                1002,
                listOf("feedback_submitted" to false),
            )
        )
    }
}
