/*
 * Drives the academy survey screen by holding a per-survey form controller and exposing that
 * controller's form state next to the screen-level flags. Construction restores the survey from
 * the saved navigation route, logs the open event, marks the survey seen and then creates the
 * controller. Without a survey the controller stays null, so submitCurrentQuestion returns false
 * and the answer methods write nothing. Answer methods write into the controller, and
 * submitCurrentQuestion validates the current question. onContinue then either advances the index
 * and navigates, or on the last question launches the submission coroutine. The exit-sheet
 * handlers log the close event with the current question's key and finish the activity.
 */
package app.question.ui

import academy3.AcademySurvey
import academy3.ErrorState
import academy.survey.Answer
import academy.survey.ui.AcademySurveyFirstPageRoute
import academy.survey.ui.AcademySurveyRouteSerializerHolder
import analytics.academy.AcademyTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.academy.survey.FormSurveyState
import app.academy.SurveyRepository
import app.academy.survey.AcademySurveyViewModel as FormSurveyViewModel
import app.academy.survey.QuestionRequiredUpdate
import app.common.routeToSavedState
import app.navigation18.NavDirection
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AcademySurveyViewModel(
    internal val surveyRepository: SurveyRepository,
    private val surveyRemote: app.ui.navigation.AcademySurveySeenUseCase,
    internal val academyEvents: AcademyTracker,
    val savedStateHandle: SavedStateHandle,
    private val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<AcademySurveyUiState>() {
    /**
     * Null until init builds a controller from the restored survey; the question methods read it
     * and tolerate null.
     */
    internal val stepControllerState = MutableStateFlow<FormSurveyViewModel?>(null)
    /**
     * flatMapLatest follows whichever controller is current and falls back to an empty
     * FormSurveyState when none is set; eager sharing keeps a value present from construction, so
     * formState.value can be read synchronously.
     */
    val formState: StateFlow<FormSurveyState> = stepControllerState
        .flatMapLatest { it?.uiState ?: flowOf(FormSurveyState()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FormSurveyState())

    override val uiState get() = AcademySurveyUiState()

    init {
        updateState {
            copy(
                academySurvey = savedStateHandle
                    .routeToSavedState(AcademySurveyFirstPageRoute::class, AcademySurvey.argumentSerializers)
                    .academySurvey,
            )
        }

        // Read after the update above, so the id comes from the restored route; it is null when no
        // survey was passed.
        val surveyId = state.value.academySurvey?.id
        academyEvents.analytics.logEventWithDefaults(
            "MA_academy_survey_open",
            "Academy",
        )

        // Marking the survey seen runs in the injected scope rather than viewModelScope, and is
        // skipped when there is no survey id.
        fireAndForgetScope.launch {
            if (surveyId != null) {
                surveyRemote.markSurveySeen(surveyId)
            }
        }

        val survey = state.value.academySurvey
        // A controller exists only when a survey was restored.
        if (survey != null) {
            stepControllerState.value = FormSurveyViewModel(survey)
        }
    }

    /** Validates the current question and returns true when it may be left. */
    fun submitCurrentQuestion(): Boolean {
        // Without a controller nothing can be validated, so the question counts as not leavable.
        val vm = stepControllerState.value ?: return false
        val vmState = vm.uiState.value
        // getOrNull keeps an out-of-range index from throwing; the resulting null question falls
        // through to the Empty branch.
        val currentQuestion = vmState.questions.getOrNull(vmState.currentQuestionSelectedIndex)
        val currentQuestionKey = currentQuestion?.key.orEmpty()
        // Order matters: "other" with no free text is Invalid even though its choice is non-empty,
        // any other non-empty answer passes, and anything else is Empty. For example, the answer
        // "other" with empty free text gives (true, Invalid), and the method returns false.
        val validationState = when {
            currentQuestion?.answer?.answer == "other" &&
                currentQuestion?.answerFreeText?.answer.isNullOrEmpty() -> Pair(true, ErrorState.Invalid())
            !currentQuestion?.answer?.answer.isNullOrEmpty() -> Pair(false, ErrorState.None)
            else -> Pair(true, ErrorState.Empty())
        }
        val (isRequired, errorState) = validationState
        // Stores the required flag and error on the question under its key, then emits so
        // observers see the result.
        vm.updateQuestion(
            update = QuestionRequiredUpdate(isRequired, errorState),
            questionKey = currentQuestionKey,
        )
        vm.emitState()
        return !isRequired
    }

    fun advanceToNextQuestion() {
        val vm = stepControllerState.value
        vm?.emitState()
        // The index bump happens after navigation, on whichever controller is current at that
        // moment; for example, index 0 becomes 1, and the new state is then emitted.
        navigateTo(NavDirection.NavigateToComposeRouteDirection(AcademySurveyRouteSerializerHolder, null, false))
        val nextVm = stepControllerState.value ?: return
        val nextQuestionIndex = nextVm.uiState.value.currentQuestionSelectedIndex + 1
        nextVm.stateFlow.update { vmState ->
            vmState.copy(
                currentQuestionSelectedIndex = nextQuestionIndex,
            )
        }
        nextVm.emitState()
    }

    fun answerText(questionKey: String, text: String) {
        stepControllerState.value?.answerQuestion(
            questionKey = questionKey,
            answer = Answer.FreeText(text),
        )
    }

    fun answerOption(
        questionKey: String,
        selectedOption: String,
    ) {
        stepControllerState.value?.let {
            it.answerQuestion(
                questionKey = questionKey,
                answer = Answer.SingleChoice(selectedOption),
            )

            // On the first question, picking "other" turns the continue button on so its free text
            // can be entered before moving on; on later questions the flag is left as it was.
            it.stateFlow.update { formState ->
                val shouldCommitNow = if (it.uiState.value.currentQuestionSelectedIndex == 0) {
                    // First question: allow "other" to reveal CTA without auto-advance
                    formState.isContinueButtonVisible || selectedOption == "other"
                } else {
                    formState.isContinueButtonVisible
                }
                formState.copy(
                    isContinueButtonVisible = shouldCommitNow,
                )
            }
        }

        // Update the ViewModel state to trigger UI refresh
        updateState {
            // Mirrors the form's continue-button flag into the screen state.
            copy(showContinueButton = formState.value.isContinueButtonVisible)
        }
        // Selecting "other" never advances automatically
        if (selectedOption == "other") {
            return
        }
        // The last question never advances automatically
        val formStateValue = formState.value
        // For example, with four questions lastIndex is 3, so a choice at index 3 never advances;
        // the survey is then finished through onContinue.
        if (formStateValue.currentQuestionSelectedIndex == formStateValue.questions.lastIndex) {
            return
        }
        // Auto-advance happens only when no continue button is showing.
        if (formState.value.isContinueButtonVisible) {
            // Wait for the continue button
            return
        } else {
            advanceToNextQuestion()
        }
    }

    fun trackSurveyClosed() {
        val state = formState.value
        // The logged page is the current question's key, or an empty string when the index is out
        // of range.
        val currentQuestion = state.questions.getOrNull(state.currentQuestionSelectedIndex)
        val page = currentQuestion?.key.orEmpty()
        academyEvents.analytics.logEventWithDefaults(
            eventName = "MA_academy_survey_close",
            category = "Academy",
            data = mapOf("page" to page),
        )
    }

    /**
     * The page's button: once the current answer passes, the last question submits the survey and any other
     * moves on to the next question.
     */
    fun onContinue() {
        if (!submitCurrentQuestion()) return
        val form = formState.value
        // For example, with three questions, indexes 0 and 1 advance, while index 2 launches
        // submission in viewModelScope.
        if (form.currentQuestionSelectedIndex < form.questions.lastIndex) {
            advanceToNextQuestion()
        } else {
            viewModelScope.launch { SubmitAcademySurveyCoroutine(this@AcademySurveyViewModel)() }
        }
    }

    fun onHideToast() = updateState { copy(isToShowToast = false) }

    /** The exit sheet's "stay": the sheet goes and the survey stays. */
    fun onHideExitBottomSheet() = updateState { copy(isToShowExitBottomSheet = false) }

    /** The exit sheet's "leave": the survey is logged as closed and its screen finishes. */
    fun onSkipExitBottomSheet() {
        // The sheet is hidden first, then the close is logged before the activity finishes.
        updateState { copy(isToShowExitBottomSheet = false) }
        trackSurveyClosed()
        navigateTo(NavDirection.FinishActivity)
    }
}
