package demographics

import app.textfield.TextFieldValidationState
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds

/**
 * Handles an answer to the work-related injury question.
 *
 * Stores the answer, clears the error of the follow-up question
 * and reports the answer under [DemographicsQuestionsIds.WORK_RELATED_INJURY].
 *
 * @param injuryState state of the work-related injury question
 * @param compensationState optional state of the follow-up question
 * @param onQuestionSelected callback invoked with the question ID and answer
 */
internal class WorkInjuryHandler(
    val injuryState: CustomQuestionAnswerState,
    val compensationState: TextFieldValidationState?,
    val onQuestionSelected: (DemographicsQuestionsIds, Answer) -> Unit
) : (Answer) -> Unit {
    /**
     * The answer is stored before onQuestionSelected runs, so the callback sees injuryState
     * already holding it. The compensation error is cleared on every answer, including a repeated
     * one.
     */
    override fun invoke(it: Answer) {
        injuryState.updateAnswer(it)
        compensationState?.clearError()
        onQuestionSelected(DemographicsQuestionsIds.WORK_RELATED_INJURY, it)
    }
}
