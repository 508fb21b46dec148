/*
 * AnimatedVisibility content that draws restrictionsQuestion with a remembered
 * RestrictionsAnswerHandler as its answer callback. A chosen answer then updates the state,
 * reaches onAnswer and clears the field error, and the composer slot keeps the handler across
 * recompositions.
 */
package demographics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.textfield.TextFieldValidationState
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds

public class ComplicationsAnimatedContent(
    private val state: CustomQuestionAnswerState?,
    private val action: TextFieldValidationState,
    private val onAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
    private val visible: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // Throws when state is null, so this content must only run once a state exists.
        val answerState = state!!
        // Non-short-circuiting or makes every changed() call run, so the composer reads the same
        // slots in the same order on each pass.
        val changed = p2.changed(answerState) or p2.changed(onAnswer) or p2.changed(action)
        var value = p2.rememberedValue()
        // The handler is rebuilt only when one of its captured values changed.
        if (changed || value == Composer.Empty) {
            val answerHandler = RestrictionsAnswerHandler(answerState, onAnswer, action)
            p2.updateRememberedValue(answerHandler)
            value = answerHandler
        }
        restrictionsQuestion(visible, answerState, value as (Answer) -> Unit, p2, 0)
    }
}
