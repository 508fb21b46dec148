/*
 * Collects a rating and optional free text for the session named by the saved-state key
 * "session_id", then closes the screen with result code 1002 and a feedback_submitted flag. Edits
 * replace state.value wholesale. Submitting with a nonzero rating starts submitMsatFeedback on the
 * injected scope, logs an analytics event and navigates away without waiting for the upload.
 */
package app.cbt.msat

import androidx.lifecycle.SavedStateHandle
import app.analytics6.AnalyticsTracker
import app.booking.slot.TimestampUtils
import app.feedback2.SubmitFeedbackUseCase
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.share.ToStringHolder
import app.cbt.analytics.CbtCourseAnalyticsRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal class CbtSessionMsatViewModel(
    savedStateHandle: SavedStateHandle,
    val feedbackSubmitter: SubmitFeedbackUseCase,
    val uuidGenerator: ToStringHolder,
    val dateProvider: TimestampUtils,
    private val analytics: CbtCourseAnalyticsRepository,
    val appSharedPreferences: MemberPreferences,
    val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<CbtSessionMsatUiState>() {
    override val uiState get() = CbtSessionMsatUiState()

    /**
     * Null when the key is absent; analytics then sends an empty string and the request body a
     * null patientId.
     */
    val sessionId = savedStateHandle.get<String>("session_id")

    fun onSkipOrCloseClick() {
        analytics.tracker.logEvent(
            "MA_mind_session_msat_skip",
            "Mind Program",
            hashMapOf<String, Any?>("session_id" to sessionId.orEmpty()),
            "MA_mind_session_msat_skip",
            AnalyticsTracker.DEFAULT_DESTINATIONS,
        )

        navigateTo(
            NavDirection.FinishActivityWithResultDirection(
                1002,
                listOf("feedback_submitted" to false),
            )
        )
    }

    fun updateFeedback(rating: Int) {
        // Rebuilds the state with the error flag false, so picking a rating clears the error set
        // by submitting with rating 0.
        state.value = CbtSessionMsatUiState(state.value.cbtSessionMsatData.copy(feedbackRating = rating), false)
    }

    fun updateFreeText(text: String) {
        // copy keeps the current error flag, unlike updateFeedback.
        state.value = state.value.copy(cbtSessionMsatData = state.value.cbtSessionMsatData.copy(freeText = text))
    }

    fun onSubmitClick() {
        // A rating of 0 blocks submission: the same data is shown with the error.
        if (state.value.cbtSessionMsatData.feedbackRating == 0) {
            state.value = CbtSessionMsatUiState(state.value.cbtSessionMsatData, true)
        } else {
            // Not awaited: the event and navigation below run at once, and the request's success
            // or failure doesn't change the result sent back.
            fireAndForgetScope.launch {
                submitMsatFeedback()
            }
            analytics.tracker.logEvent(
                "MA_mind_session_msat_submit",
                "Mind Program",
                hashMapOf<String, Any?>("session_id" to sessionId.orEmpty()),
                "MA_mind_session_msat_submit",
                AnalyticsTracker.DEFAULT_DESTINATIONS,
            )
            navigateTo(
                NavDirection.FinishActivityWithResultDirection(
                    1002,
                    listOf("feedback_submitted" to true)
                )
            )
        }
    }
}
