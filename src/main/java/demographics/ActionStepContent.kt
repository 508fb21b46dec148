/*
 * Wraps DemographicsLambda in AnimatedVisibility, so the question content built from
 * questionState, state, onSelect and enabled is shown or hidden with animation according to the
 * visible flag.
 */
package demographics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import app.textfield.TextFieldValidationState
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds

internal class ActionStepContent(
    val questionState: TextFieldValidationState?,
    val state: CustomQuestionAnswerState,
    val onSelect: (DemographicsQuestionsIds, Answer) -> Unit,
    val visible: Boolean,
    val enabled: Boolean
) : @Composable (TextFieldValidationState) -> Unit {
    @Composable
    override fun invoke(it: TextFieldValidationState) {
        // The enabled flag only reaches the content; whether anything is shown depends on visible
        // alone.
        AnimatedVisibility(
            visible = visible,
            content = DemographicsLambda(questionState, state, onSelect, enabled)
        )
    }
}
