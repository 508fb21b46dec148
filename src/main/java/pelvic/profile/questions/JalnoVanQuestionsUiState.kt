/*
 * Holds the questions step state and derives the active question, progress and completion flag
 * once per immutable copy.
 */
package pelvic.profile.questions

import uistate.UiState
import com.talratix.guarda.pelvic.profile.ui.questions.JalnoVanSessionQuestionsScreenState

internal data class JalnoVanQuestionsUiState(
    val token: String = "",
    val questions: List<JalnoVanQuestionUiState> = emptyList(),
    val readyInfo: JalnoVanReadyInfo? = null,
    val screenState: JalnoVanSessionQuestionsScreenState = JalnoVanSessionQuestionsScreenState.QUESTIONS
) : UiState() {
    val activeQuestion: JalnoVanQuestionUiState?
        = questions.firstOrNull { !it.isConfirmed }
    
    val progress: Float = when (screenState) {
        JalnoVanSessionQuestionsScreenState.READY -> {
            1f
        } else -> {
            if (questions.isEmpty()) {
                0f
            } else {
                // One is added to the count so progress stays below 1 before READY: 2 of 3
                // confirmed gives 2 / 4 = 0.5, all 3 give 0.75.
                questions.count { it.isConfirmed } / (questions.size.toFloat() + 1)
            }
        }
    }
    
    /**
     * True for an empty list.
     */
    val allAnswered: Boolean
        = questions.all { it.isConfirmed }
}
