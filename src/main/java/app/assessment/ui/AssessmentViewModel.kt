/*
 * Runs a question-by-question assessment, and each advance first reports the current step to
 * analytics. It then either changes one intermediate UI flag, moves to the next question, or, on
 * the last question, collects the answered questions and submits them. All state lives in the
 * inherited `state` holder and every change is a `copy`, so each update replaces the whole
 * snapshot. Option edits flow from updateCurrentOption through updateCurrentQuestion, which
 * rewrites only the question at currentQuestionIndex. A successful submit passes the result and
 * showError to errorListener and stores the permissions destination in pendingNavigation.
 */
package app.assessment.ui

import androidx.lifecycle.viewModelScope
import app.analytics.onboarding.OnboardingAnalytics
import app.images.ImagePreloader
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation6.NavDestinations
import app.onboarding5.OnboardingAnswerResolver
import app.onboarding7.Assessment
import app.onboarding7.Option
import app.onboarding7.Question
import app.preferences2.DawnPreferences
import app.result.Result2
import assessment.AssessmentAnswer
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType
import kotlinx.coroutines.launch
import onboarding.logic.ActivityRepository

class AssessmentViewModel(
    val repository: ActivityRepository,
    val dawnPreferences: DawnPreferences,
    val imagePreloader: ImagePreloader,
    val onboardingEvents: OnboardingAnalytics
) : BaseStateViewModel<AssessmentUiState>() {

    /**
     * Builds a fresh default AssessmentUiState on every read; the live values are held in `state`.
     */
    override val uiState: AssessmentUiState get() = AssessmentUiState()

    /**
     * Only set after a successful submit; this class never reads or clears it.
     */
    var pendingNavigation: NavDirection? = null
    /**
     * Invoked with the submitted Assessment and showError, so the listener can put the screen into
     * its error state.
     */
    var errorListener: ((Assessment, () -> Unit) -> Unit)? = null

    fun advanceQuestion() {
        val current = state.value.currentQuestion()
        // A null or empty key falls back to the type name, but only for BREAK questions; for
        // example, key "" with type BREAK gives "BREAK", tracked as "break". Other keyless
        // questions give null and skip tracking.
        val key = current.key.orEmpty().ifEmpty { current.type.takeIf { it == QuestionType.BREAK }?.name }
        if (key != null) {
            // String answers pass through and lists are joined, so ["a","b"] becomes "a; b"; any
            // other answer type is reported as null.
            val answerValue = OnboardingAnswerResolver.resolveAnswer(current)?.let { answer ->
                when (answer) {
                    is String -> answer
                    is List<*> -> answer.joinToString("; ")
                    else -> null
                }
            }
            val step = key.lowercase()
            onboardingEvents.trackStepSubmitted(
                flow = "assessment",
                step = step,
                field = step,
                stepIndex = state.value.currentQuestionIndex + 1,
                isSkipped = false,
                answerValue = answerValue
            )
        }
        
        // Check if this is the last question
        if (state.value.currentQuestionIndex == state.value.questions.lastIndex) {
            // Launch submit logic
            viewModelScope.launch {
                // Marks submission as started and clears any previous error before the answers are
                // built.
                state.value = state.value.copy(isSubmitting = true, isError = false, showAgeBottomSheet = false)
                // Only keyed questions are sent, and of those only TEXT questions or questions
                // with at least one selected option.
                val answers = state.value.questions
                    .filter { it.key != null }
                    .filter { question ->
                        question.type == QuestionType.TEXT || question.options?.any { it.isSelected } == true
                    }
                    .map { question ->
                        val answer = OnboardingAnswerResolver.resolveAnswer(question)
                        AssessmentAnswer(
                            questionKey = question.key ?: "",
                            answer = answer
                        )
                }

                // Any other Result2 variant changes nothing, so isSubmitting stays true.
                when (val result = repository.submitAssessment(answers)) {
                    is Result2.ErrorResult -> {
                        state.value = state.value.copy(isSubmitting = false, isError = true)
                    }
                    is Result2.Success -> {
                        // The listener runs before the flag reset below; because that copy only
                        // changes isSubmitting, an isError set by a synchronous showError call
                        // survives.
                        errorListener?.invoke(result.data as Assessment, ::showError)
                        pendingNavigation = NavDestinations.permissionsDestination
                        state.value = state.value.copy(isSubmitting = false)
                    }
                    else -> {}
                }
            }
        } else {
            // These branches are checked in order and each advance applies only one of them. On
            // the "name" question the first advance only focuses the text field. An under-age
            // selection marks the age sheet dismissed. A dismissed sheet with no under-age
            // selection shows the welcome break. Only in the remaining case does the index move on
            // and hasInteracted reset.
            if (state.value.currentQuestion().key == "name" && !state.value.isFreeTextFocused) {
                state.value = state.value.copy(isFreeTextFocused = true)
            } else if (state.value.isUnderAgeSelected()) {
                state.value = state.value.copy(dismissedAgeBottomSheet = true)
            } else if (state.value.dismissedAgeBottomSheet && !state.value.isUnderAgeSelected()) {
                state.value = state.value.copy(showWelcomeBreak = true, dismissedAgeBottomSheet = false)
            } else {
                state.value = state.value.copy(
                    currentQuestionIndex = state.value.currentQuestionIndex + 1,
                    hasInteracted = false
                )
            }
        }
    }

    /**
     * Passed to errorListener so outside code can flag a failed submission.
     */
    private fun showError() {
        state.value = state.value.copy(isSubmitting = false, isError = true)
    }
    
    /**
     * Only the current question goes through `update`; all others are kept as the same instances.
     */
    fun updateCurrentQuestion(update: (Question) -> Question) {
        val updatedQuestions = state.value.questions.mapIndexed { index, question ->
            if (index == state.value.currentQuestionIndex) update(question) else question
        }
        state.value = state.value.copy(questions = updatedQuestions)
    }
    
    fun updateCurrentOption(update: (Option) -> Option) {
        // Applies the transform to every option of the current question; null options stay null.
        updateCurrentQuestion { it.copy(options = it.options?.map(update)) }
    }
}
