/*
 * Holds the on-call feedback screen's state and turns each user action into a state copy through
 * updateState. The answer handlers keep the two questions consistent. Submission builds a request
 * from a snapshot of the state and calls the submit use case on viewModelScope. A success clears
 * the feedback-dialog preference and finishes the activity, with a result code when the screen was
 * opened from a pending action.
 */
package app.oncall.feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dawn.onboarding.state.StateHolder
import extensions.orFalse
import app.navigation18.NavDirection
import oncall.feedback.CysaRexRequestBody
import app.cysarex.usecases.FeedbackUseCaseDeps
import app.cysarex.usecases.SkipCysaRexCoroutine
import app.triage.model.Answer
import oncall.feedback.CysaRexData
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

    /**
     * The getter builds a new CysaRexUiState on every read.
     */
    override val uiState get() = CysaRexUiState()

    /**
     * Read once when the view model is created; it decides which finish direction onFeedbackDone
     * sends.
     */
    private val cameFromPendingAction: Boolean =
        savedStateHandle.get<Boolean>("came_from_pending_action").orFalse()

    init {
        // The two yes/no questions (UiStateUpdater's kind 0).
        updateState { UiStateUpdater(0)(this) as CysaRexUiState }
    }

    // The dismissal outlives the screen: it runs in the use case's fire-and-forget scope.
    fun onSkipCysaRex() {
        skipUseCase.fireAndForgetScope.launch { SkipCysaRexCoroutine(skipUseCase)() }
    }

    fun onUpdateCysaRexData(cysaRexData: CysaRexData) = updateState { copy(cysaRexData = cysaRexData) }

    // A "no" to the first question asks whether she would have sought assistance without on-call.
    fun onMedicalAssistanceSelectedAnswer(answer: Answer) = updateState {
        // Example: the sought answer is yes, then the first answer changes to yes. The sought
        // answer becomes null, so a later request reports false for it.
        copy(
            medicalAssistanceSelectedAnswer = answer,
            isToShowSoughtMedicalAssistanceQuestion = answer.key == "no_answer_key",
            soughtMedicalAssistanceSelectedAnswer = if (answer.key == "no_answer_key") soughtMedicalAssistanceSelectedAnswer else null,
        )
    }

    fun onSoughtMedicalAssistanceSelectedAnswer(answer: Answer) =
        updateState { copy(soughtMedicalAssistanceSelectedAnswer = answer) }

    /**
     * Submits with an empty success callback.
     */
    fun onSubmitClick() = onShareFeedbackButtonClick {}

    fun onContactAdministratorClick() {
        appSharedPreferences.showFeedbackDialog = false
    }

    fun onFeedbackDone() {
        appSharedPreferences.showFeedbackDialog = false
        when {
            cameFromPendingAction -> navigateTo(
                NavDirection.FinishActivityWithResultDirection(1005)
            )
            else -> navigateTo(NavDirection.FinishActivity)
        }
    }

    fun onShareFeedbackButtonClick(onSuccessBroadcast: () -> Unit) {
        // The request body is built from this snapshot, taken before isSubmitting is set.
        val currentState = state.value
        updateState { copy(isSubmitting = true) }

        // Each flag is true only when the chosen answer's key is yes_answer_key. An unanswered
        // question counts as false.
        val body = CysaRexRequestBody(
            stars = currentState.cysaRexData.ratingValue,
            requiredMedicalAssistance = currentState.medicalAssistanceSelectedAnswer?.key == "yes_answer_key",
            requiredMedicalAssistanceIfNotUsedOnCall = currentState.soughtMedicalAssistanceSelectedAnswer?.key == "yes_answer_key",
        )

        viewModelScope.launch {
            val response = submitUseCase(body)

            // A failure increments errorCount and clears isSubmitting. onFeedbackDone runs only
            // after a success, and after the caller's callback.
            if (response is Result2.ErrorResult) {
                updateState { copy(errorCount = errorCount + 1, isSubmitting = false) }
            }
            if (response is Result2.Success) {
                onCallEvents.state.logEvent("MA_on_call_feedback_submit", "On-Call")
                updateState { copy(isSubmitting = false) }
                onSuccessBroadcast.invoke()
                onFeedbackDone()
            }
        }
    }
}
