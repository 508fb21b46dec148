/*
 * Drives an assessment form screen: on creation it reads an internal name and token from saved
 * state, sets the title, follows the session's coach name and loads the question set for the
 * token. A successful load is wrapped in a QuestionHolder held in questionState, which currentStep
 * exposes; an expired session navigates to the update-app destination, and other errors raise the
 * retry flag. Each onOptionSelected call writes the answer into the matching question of the
 * holder's set and refreshes the holder. It then moves the index forward, or hands off to nextStep
 * once past the last question.
 */
package com.talratix.guarda.assessment.ui.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import base.BaseViewModel
import assessmentform.AssessmentFormUiState
import typemapping.AssessmentTypeMapper
import dialog.DialogState
import repository.AssessmentRepository
import tracking.AssessmentTracker
import session.SessionSource
import statemapping.StateMapper
import events.AssessmentEvents
import assessmenttype.RemoteFeatureToggle
import navigation.AcademyNavigation
import app.result.Result2 as Result
import result.SessionExpired
import questions.SelectionUpdate
import questionstate.QuestionHolder
import lists.ListUpdater
import flows.collectValues

class AssessmentFormViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: AssessmentRepository,
    private val assessmentTracker: AssessmentTracker,
    private val sessionSource: SessionSource,
    private val stateMapper: StateMapper,
    private val assessmentEvents: AssessmentEvents,
) : BaseViewModel<AssessmentFormUiState>() {

    private val internalName: String = savedStateHandle[ARG_INTERNAL_NAME] ?: ""

    /**
     * The token selects which question set repository.load fetches in init.
     */
    private val token: String = savedStateHandle[ARG_TOKEN] ?: ""

    override fun initialState() = AssessmentFormUiState()

    /**
     * Stays null until the load succeeds; while it is null, currentStep is null and
     * onOptionSelected does nothing.
     */
    private val questionState = MutableStateFlow<QuestionHolder?>(null)

    private val updateAppNavigation = AcademyNavigation.Destination(UPDATE_APP)

    val dialogState = DialogState()

    init {
        setState(
            state.value.copy(
                title = assessmentTracker
                    .fromInternalName(internalName)
                    ?.let { AssessmentTypeMapper.toUi(it) },
            ),
        )

        viewModelScope.launch {
            // The coach name is not followed for the pelvic floor quiz; every other type,
            // including an unresolved one, updates coachName from each emitted session.
            if (assessmentTracker.fromInternalName(internalName) != RemoteFeatureToggle.PELVIC_FLOOR_QUIZ) {
                sessionSource.sessions().collectValues {
                    setState(
                        state.value.copy(
                            coachName = it?.coachName,
                        ),
                    )
                }
            }
        }

        viewModelScope.launch {
            setState(
                state.value.copy(
                    isLoading = true,
                ),
            )

            // Either branch falls through to clear isLoading; SessionExpired navigates away
            // instead of raising the retry flag.
            when (val questionSet = repository.load(token)) {
                is Result.Success -> {
                    // update the question set
                    questionState.value = QuestionHolder(questionSet.value)
                }

                is Result.ErrorResult -> when (questionSet) {
                    is SessionExpired -> navigateTo(updateAppNavigation)
                    else -> setState(
                        state.value.copy(
                            isRetryError = true,
                        ),
                    )
                }
            }

            setState(
                state.value.copy(
                    isLoading = false,
                ),
            )
        }
    }

    val currentStep
        get() = questionState.value

    fun onOptionSelected(selected: Boolean) {
        currentStep?.let { holder ->
            val currentQuestion = holder.state.value.currentQuestion() ?: run {
                viewModelScope.launch { nextStep(currentStep) }
                return@let
            }

            // id could be optional, so continue as normal
            val currentId = currentQuestion.id ?: run {
                viewModelScope.launch { nextStep(currentStep) }
                return@let
            }

            holder.state.value.let { questionUiState ->
                val currentIndex = questionUiState.index
                // Captured before refresh, so the bounds check below uses the list as it stood
                // before the selection was written.
                val currentQuestions = questionUiState.questions

                val questionSet = holder.questionSet
                // Only the first question with a matching id is replaced by one carrying the new
                // selection; if none matches, the set is unchanged but refresh and the index
                // advance still run.
                questionSet.questions
                    .firstOrNull { it.id == currentId }
                    ?.let { question ->
                        questionSet.questions = ListUpdater.replace(
                            question,
                            questionSet.questions,
                            SelectionUpdate(selected),
                        ).items
                    }

                holder.refresh()

                val nextIndex = currentIndex.inc()

                // For example, index 2 of 3 questions gives nextIndex 3, which is out of range, so
                // nextStep runs and the index stays at 2; index 0 gives 1, and the next question
                // is shown.
                if (nextIndex < 0 || nextIndex >= currentQuestions.size) {
                    viewModelScope.launch { nextStep(currentStep) }

                    return@let
                }

                holder.state.update { it.copy(index = nextIndex) }
            }
        }
    }

    companion object {
        private const val ARG_INTERNAL_NAME = "internal_name"
        private const val ARG_TOKEN = "token"

        private const val UPDATE_APP = "updateApp"
    }
}
