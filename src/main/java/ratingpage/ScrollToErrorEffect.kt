/*
 * Scrolls the list to the first invalid slider, checking symptoms before fatigue; nothing scrolls
 * when both are valid.
 */
package ratingpage

import androidx.compose.foundation.lazy.LazyListState
import questionnaire3.QuestionnaireValidation

suspend fun ScrollToErrorEffect(
    questionnaireValidation: QuestionnaireValidation,
    listState: LazyListState
) {
    // Only the first failing branch runs.
    when {
        !questionnaireValidation.isSymptomsSliderValid -> {
            listState.scrollToItem(1, 0)
        }

        !questionnaireValidation.isFatigueSliderValid -> {
            listState.scrollToItem(2, 0)
        }
    }
}
