/*
 * AnimatedVisibility content that renders pregnancyQuestion under a title with a remembered
 * PregnancyAnswerHandler. The handler captures the main question state plus two further states and
 * three validation states, so answering the pregnancy question also resets errors on the dependent
 * inputs.
 */
package demographics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.textfield.TextFieldValidationState
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds

public class PregnancyQuestionContent(
    private val title: String,
    private val state: CustomQuestionAnswerState?,
    private val onAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
    private val action1: TextFieldValidationState,
    private val state2: CustomQuestionAnswerState?,
    private val action2: TextFieldValidationState,
    private val state3: CustomQuestionAnswerState?,
    private val action3: TextFieldValidationState,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // Only the main state must be non-null; the two further states may stay null and are
        // passed on as they are.
        val answerState = state!!
        // All seven captured values are compared with non-short-circuiting or, so each changed()
        // call runs and the composer reads its slots in the same order on every pass.
        val changed = p2.changed(answerState) or p2.changed(onAnswer) or p2.changed(action1) or
            p2.changed(state2) or p2.changed(action2) or p2.changed(state3) or p2.changed(action3)
        var value = p2.rememberedValue()
        // The handler is rebuilt only when one of its captured values changed.
        if (changed || value == Composer.Empty) {
            val handler = PregnancyAnswerHandler(answerState, onAnswer, action1, state2, action2, state3, action3)
            p2.updateRememberedValue(handler)
            value = handler
        }
        pregnancyQuestion(title, answerState, value as (Answer) -> Unit, p2, 0)
    }
}
