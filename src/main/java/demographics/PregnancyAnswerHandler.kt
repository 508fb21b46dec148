/*
 * Answer callback for the pregnancy question: stores the answer, reports it to onAnswer tagged
 * PREGNANCY, then clears validation errors on its own field and on two dependent questions and
 * their fields.
 */
package demographics

import app.textfield.TextFieldValidationState
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds

public class PregnancyAnswerHandler(
    private val answerState: CustomQuestionAnswerState,
    private val onAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
    private val onFirstAction: TextFieldValidationState,
    private val secondState: CustomQuestionAnswerState?,
    private val onSecondAction: TextFieldValidationState,
    private val thirdState: CustomQuestionAnswerState?,
    private val onThirdAction: TextFieldValidationState,
) : Function1<Answer, Unit> {

    override fun invoke(answer: Answer) {
        answerState.updateAnswer(answer)
        onAnswer.invoke(DemographicsQuestionsIds.PREGNANCY, answer)
        onFirstAction.clearError()
        // The second and third question states are optional; a null one is skipped, while its
        // paired field's error is still cleared.
        secondState?.clearError()
        onSecondAction.clearError()
        thirdState?.clearError()
        onThirdAction.clearError()
    }
}
