/*
 * Answer callback for the restrictions question: stores the answer in the question state, reports
 * it to onAnswer tagged RESTRICTIONS, then clears the validation error on its text field.
 */
package demographics

import app.textfield.TextFieldValidationState
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds

public class RestrictionsAnswerHandler(
    private val state: CustomQuestionAnswerState,
    private val onAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
    private val action: TextFieldValidationState,
) : Function1<Answer, Unit> {

    override fun invoke(answer: Answer) {
        state.updateAnswer(answer)
        onAnswer.invoke(DemographicsQuestionsIds.RESTRICTIONS, answer)
        action.clearError()
    }
}
