package app.oncall.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dawn.onboarding.state.StateHolder
import app.extensions.orFalse
import app.navigation18.NavDirection
import oncall.feedback.CysaRexRequestBody
import app.cysarex.usecases.FeedbackUseCaseDeps
import app.cysarex.usecases.SubmitCysaRexUseCase
import app.preferences2.MemberPreferences
import app.result.Result2
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.launch

class CysaRexViewModel(
    savedStateHandle: SavedStateHandle,
    private val submitUseCase: SubmitCysaRexUseCase,
    private val skipUseCase: FeedbackUseCaseDeps,
    private val onCallEvents: StateHolder,
    private val appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<CysaRexUiState>() {

    override fun getEmptyState() = CysaRexUiState()

    /**
     * Read once at construction; decides which finish direction onFeedbackDone uses.
     */
    private val cameFromPendingAction: Boolean =
        savedStateHandle.get<Boolean>("came_from_pending_action").orFalse()

    init {
        updateState { CysaRexUiState() }
    }

    fun onSkipCysaRex() {
        viewModelScope.launch { skipUseCase() }
    }

    fun onFeedbackDone() {
        // Cleared before either exit path, so both the pending-action exit and the plain finish
        // leave it false.
        appSharedPreferences.showFeedbackDialog = false
        when {
            cameFromPendingAction -> navigateTo(
                NavDirection.FinishActivityWithResultDirection(1005, 2)
            )
            else -> navigateTo(NavDirection.FinishActivity)
        }
    }

    fun onShareFeedbackButtonClick(onSuccessBroadcast: () -> Unit) {
        // Snapshot taken before isLoading is set, so the request body uses the answers as they
        // were at the click.
        val currentState = state.value
        updateState { copy(isLoading = true) }

        val body = CysaRexRequestBody(
            rating = currentState.cysaRexData.stars,
            hadCoverage = currentState.coverageSelectedAnswer?.key == "yes_answer_key",
            hadEmergencyMedicalAssistance = currentState.medicalAssistanceSelectedAnswer?.key == "yes_answer_key",
        )

        viewModelScope.launch {
            val response = submitUseCase(body)

            // Only Error and Success are handled. On Error the screen stays open with a higher
            // errorCount.
            if (response is Result2.ErrorResult) {
                updateState { copy(errorCount = errorCount + 1, isLoading = false) }
            }
            // Order: track the event, clear loading, run the caller's callback, then leave the
            // screen.
            if (response is Result2.Success) {
                onCallEvents.analyticsTracker.trackEvent("MA_on_call_feedback_submit", "On-Call")
                updateState { copy(isLoading = false) }
                onSuccessBroadcast.invoke()
                onFeedbackDone()
            }
        }
    }
}
