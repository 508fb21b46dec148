/*
 * An answer handler for the restrictions question: it stores the answer in the model, submits it
 * under the RESTRICTIONS id, then clears the field's validation error.
 */
package demographics

import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import app.textfield.TextFieldValidationState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds

class DemographicsRestrictionsAction(val model: CustomQuestionAnswerState, val onSubmit: (DemographicsQuestionsIds, Answer) -> Unit, val callbacks: TextFieldValidationState) : (Answer) -> Unit {
    override fun invoke(p1: Answer) {
        model.updateAnswer(p1)
        onSubmit(DemographicsQuestionsIds.RESTRICTIONS, p1)
        callbacks.clearError()
    }
}
