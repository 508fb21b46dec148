/*
 * Specializes the shared questionnaire view model for a flow that asks only for a quality rating.
 * On creation it restores or seeds state, hides the free-text field, and validates on the rating
 * alone. Clearing the questionnaire opens the pause sheet, and saving results opens the completion
 * screen.
 */
package app.questionnaire

import androidx.lifecycle.SavedStateHandle
import app.navigation17.OtherSessionComplete
import app.navigation18.TransitionFactory
import com.talratix.guarda.bloom.navigation.SessionDestinations
import wearable.usecases.WearableRepository
import app.questionnaire2.QuestionnaireUiState
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation
import app.repository.EnrollmentRepository
import app.session.logic.SessionSynchronizer
import session.results.SessionResultsResponse
import app.questionnaire2.QuestionnaireViewModel as BaseQuestionnaireViewModel

class QuestionnaireViewModel(
    menReframeBigFive: WearableRepository,
    menReframeProgram: EnrollmentRepository,
    savedStateHandle: SavedStateHandle,
    moodCheckInRepository: SessionSynchronizer
) : BaseQuestionnaireViewModel(
    menReframeBigFive,
    menReframeProgram,
    savedStateHandle,
    moodCheckInRepository
) {

    init {
        val initial = stateHolder.value.value
        val saved = savedStateHandle.get<QuestionnaireUiState>("savedQuestionnaireState")
        // A state saved under "savedQuestionnaireState" wins; otherwise the base's initial state
        // is kept with the rating reset to 0.
        stateHolder.value.value = saved ?: initial.copy(qualityRating = 0)
    }

    override fun shouldShowFreeText(): Boolean = false

    override fun clearQuestionnaireData() {
        super.clearQuestionnaireData()
        navigateTo(SessionDestinations.pauseSheet)
    }

    override suspend fun onSessionResultsSaved(menReframeModuleResponse: SessionResultsResponse) {
        super.onSessionResultsSaved(menReframeModuleResponse)
        val sessionTime = menReframeModuleResponse.sessionDurationInSeconds
        // The base handler runs first, then the session duration and the saved engagement value
        // are carried into the completion screen.
        val engagementDays = getSavedEngagement()
        navigateTo(
            TransitionFactory.createDefault(OtherSessionComplete(sessionTime, engagementDays))
        )
    }

    override fun isSplitAnswered(): Boolean {
        val data = state.value.questionnaireData
        // Only the rating is checked, and the validation result goes to
        // onQuestionnaireValidationUpdated before its combined flag is returned.
        return QuestionnaireValidation(isQualityRatingValid = data.hasQuality)
            .also { onQuestionnaireValidationUpdated(it) }.isAllValid
    }

    /**
     * A new state with default questionnaire data is built on every read, not taken from
     * stateHolder.
     */
    override val uiState: QuestionnaireUiState get() =
        QuestionnaireUiState(questionnaireData = QuestionnaireData())
}
