/*
 * Adapts the shared questionnaire view model to one session flow. It restores a saved state, loads
 * a completion flag in the background and, after session results are submitted, picks the next
 * destination. The answer checks build a QuestionnaireValidation from the current state, report it
 * to the base class and return whether it is all valid. Clearing the data sends the user to the
 * pause sheet.
 */
package ui.questionnaire

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.questionnaire2.QuestionnaireUiState
import app.questionnaire2.QuestionnaireViewModel
import app.repository.EnrollmentRepository
import app.session.logic.SessionSynchronizer
import app.sessions.SessionWithExercisesDao
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation
import session.results.SessionResultsResponse
import wearable.usecases.WearableRepository
import app.ui.state2.orFalse
import com.talratix.guarda.bloom.navigation.SessionDestinations
import kotlinx.coroutines.launch

/**
 * ViewModel for the Questionnaire screen.
 */
internal class LorraLiaQuestionnaireViewModel(
    wearableStorageDelegate: WearableRepository,
    userRepository: EnrollmentRepository,
    savedStateHandle: SavedStateHandle,
    sessionSynchronizer: SessionSynchronizer,
): QuestionnaireViewModel(
    wearableStorageDelegate = wearableStorageDelegate,
    userRepository = userRepository,
    savedStateHandle = savedStateHandle,
    sessionSynchronizer = sessionSynchronizer,
) {

    /**
     * Set by the coroutine in init. It reads false until that load finishes, so a submit that
     * comes earlier takes the non-complete branch.
     */
    private var isComplete = false

    init {
        // Restores the state stored under savedQuestionnaireState when it is present. Otherwise
        // the base class's state is left as is.
        savedStateHandle.get<QuestionnaireUiState>("savedQuestionnaireState")?.let {
            state.value = it
        }

        viewModelScope.launch {
            isComplete = (wearableStorageDelegate.wearableDao as SessionWithExercisesDao).getSessionConfigsOrNull().orFalse()
        }
    }

    override val uiState: QuestionnaireUiState get() {
        return QuestionnaireUiState(questionnaireData = QuestionnaireData())
    }

    override fun clearQuestionnaireData() {
        super.clearQuestionnaireData()
        navigate(SessionDestinations.pauseSheet)
    }

    override suspend fun onSubmitSessionResultsCompleted(sessionResults: SessionResultsResponse?) {
        super.onSubmitSessionResultsCompleted(sessionResults)

        // Routing order: a complete session goes straight to stories. Otherwise a saved engagement
        // with showEngagement wins. Failing that, the user goes to help if sendSessionResults
        // returns true and to the pause sheet if it does not.
        if (isComplete) {
            navigate(SessionDestinations.storiesRoute)
            return
        }

        val engagement = getSavedEngagement()
        if (engagement.showEngagement) {
            navigate(SessionDestinations.engagementDestination(openedFromStories = false, engagementWithAdditionalInfo = engagement))
        } else {
            if (sendSessionResults()) {
                navigate(SessionDestinations.helpRoute)
            } else {
                navigate(SessionDestinations.pauseSheet)
            }
        }
    }

    override fun isSplitAnswered(): Boolean {
        val questionnaireData = state.value.questionnaireData
        val validation = QuestionnaireValidation(
            isSymptomValid = questionnaireData.hasSymptomReport,
            isFatigueValid = questionnaireData.hasFatigueReport,
            isQualityValid = questionnaireData.hasQuality
        )
        // The validation is reported on every call, pass or fail, before the result is returned.
        onQuestionnaireValidationUpdated(validation)
        return validation.isAllValid
    }

    override fun isSplitAnsweredWithoutFreeText(): Boolean {
        val questionnaireData = state.value.questionnaireData
        // Same as isSplitAnswered, except that isQualityValid keeps the constructor default
        // instead of the quality flag.
        val validation = QuestionnaireValidation(
            isSymptomValid = questionnaireData.hasSymptomReport,
            isFatigueValid = questionnaireData.hasFatigueReport,
        )
        onQuestionnaireValidationUpdated(validation)
        return validation.isAllValid
    }

}
