/*
 * Drives the questionnaire flow. It takes answers and validation from the screen, moves from the
 * first split page to the second, and sends the final results through the session synchronizer.
 * Every state change except the loading flag goes through updateUiState, which also copies the
 * state into the saved-state handle. Subclasses decide when the questionnaire or its first split
 * is complete, and whether sync or additional info is required.
 */
package app.questionnaire2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.repository.EnrollmentRepository
import app.result.Result2 as Result
import app.session.logic.SessionSynchronizer
import session.results.SessionResultsResponse
import bloom.navigation.model.EngagementWithAdditionalInfo
import com.talratix.guarda.session.logic.usecases.SyncType
import kotlinx.coroutines.launch
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation
import wearable.usecases.WearableRepository

abstract class QuestionnaireViewModel(
    private val dispatcher: WearableRepository,
    private val engagementRepository: EnrollmentRepository,
    protected val savedStateHandle: SavedStateHandle,
    private val syncUseCase: SessionSynchronizer,
) : BaseStateViewModel<QuestionnaireUiState>() {

    /**
     * Falls back to a default engagement when loadEngagement has not saved one.
     */
    fun getSavedEngagement(): EngagementWithAdditionalInfo =
        savedStateHandle["savedEngagementWithAdditionalInfo"] ?: EngagementWithAdditionalInfo()

    open fun isAdditionalInfoRequired(): Boolean = false

    open fun isSyncRequired(): Boolean = false
    abstract fun isQuestionnaireComplete(): Boolean
    abstract fun isSplitAnswered(): Boolean

    override val uiState: QuestionnaireUiState get() {
        return QuestionnaireUiState()
    }

    open fun clearQuestionnaireData() {
        updateUiState(state.value.copy(isQuestionnaireCompleted = true))
    }

    /**
     * Stores the response, marks the questionnaire completed and clears any earlier error.
     * Subclasses can extend this step after a successful send.
     */
    open suspend fun onSessionResultsSaved(sessionResult: SessionResultsResponse) {
        savedStateHandle["savedSessionResultsResponse"] = sessionResult
        updateUiState(
            state.value.copy(
                isQuestionnaireCompleted = true,
                isSubmitResultsError = false
            )
        )
    }

    /**
     * Each retry raises the count before sending. After the first retry, hasRetryAttempts is true
     * and the error dialog adds its continue-anyway option.
     */
    open fun retrySendSessionResults() {
        updateUiState(state.value.copy(sendSessionResultsRetryAttempts = state.value.sendSessionResultsRetryAttempts + 1))
        sendSessionResults()
    }

    fun sendSessionResults() {
        val questionnaireData = state.value.questionnaireData
        // The data is read before the loading flag is set. This write goes only to state,
        // not to savedStateHandle.
        state.value = state.value.copy(isSubmitResultsLoading = true)
        viewModelScope.launch {
            // The data captured above is what gets sent, even if the answers change while the send
            // is running.
            when (val result = syncUseCase.sync(questionnaireData, SyncType.FINAL, isSyncRequired(), isAdditionalInfoRequired())) {
                is Result.Success -> {
                    val sessionResultsResponse = result.data
                    // The engagement is loaded before onSessionResultsSaved, so it is already in
                    // saved state when completion is set. A failed load leaves any earlier saved
                    // value in place.
                    loadEngagement()
                    onSessionResultsSaved(sessionResultsResponse)
                }
                is Result.ErrorResult -> {
                    updateUiState(
                        state.value.copy(
                            isSubmitResultsLoading = false,
                            isSubmitResultsError = true
                        )
                    )
                }
                else -> {}
            }
        }
    }

    fun onSubmitClicked() {
        // Submission has two steps. For a full questionnaire, the first click with the split
        // answered only sets isFirstSplitPageAnswered, which makes the pager scroll to page 1.
        // Later clicks, or any click on a short questionnaire, send the results if the
        // questionnaire is complete.
        if (state.value.isShortQuestionnaire || state.value.isFirstSplitPageAnswered) {
            if (isQuestionnaireComplete()) {
                sendSessionResults()
            }
        } else {
            if (isSplitAnswered()) {
                updateUiState(state.value.copy(isFirstSplitPageAnswered = true))
            }
        }
    }

    fun onQuestionnaireDataUpdated(questionnaireData: QuestionnaireData) {
        updateUiState(state.value.copy(questionnaireData = questionnaireData))
        // A perfect-quality answer submits right away, as if the button had been clicked.
        if (questionnaireData.isPerfectQuality) onSubmitClicked()
    }

    fun onQuestionnaireValidationUpdated(questionnaireValidation: QuestionnaireValidation) {
        updateUiState(state.value.copy(questionnaireValidation = questionnaireValidation))
    }

    fun updateUiState(uiState: QuestionnaireUiState) {
        savedStateHandle["savedQuestionnaireState"] = uiState
        state.value = uiState
    }

    protected suspend fun loadEngagement() {
        engagementRepository.loadSummary().let { result ->
            when (result) {
                is Result.Success -> {
                    savedStateHandle["savedEngagementWithAdditionalInfo"] = result.data
                }
                else -> {}
            }
        }
    }
}
