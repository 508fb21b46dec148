/*
 * Wraps DemographicsFieldsLambda in AnimatedVisibility, so a titled question with its own state
 * and answer, plus the next and skip question states, is animated in or out according to the
 * visible flag.
 */
package demographics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import app.textfield.TextFieldValidationState
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds

/**
 * The title, onAnswer and the three state and answer pairs are handed to DemographicsFieldsLambda
 * by position in constructor order, so changing the order of these parameters must keep the call
 * inside invoke matching.
 */
internal class EnrollmentStepContent(
    val visible: Boolean,
    val title: String,
    val sheetState: TextFieldValidationState?,
    val onAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
    val answerState: CustomQuestionAnswerState,
    val nextState: TextFieldValidationState?,
    val nextAnswerState: CustomQuestionAnswerState,
    val skipState: TextFieldValidationState?,
    val skipAnswerState: CustomQuestionAnswerState,
    ) : @Composable (TextFieldValidationState) -> Unit {
    @Composable
    override fun invoke(
        it: TextFieldValidationState
    ) {
        AnimatedVisibility(
            visible = visible,
            content = DemographicsFieldsLambda(
                title,
                sheetState,
                onAnswer,
                answerState,
                nextState,
                nextAnswerState,
                skipState,
                skipAnswerState
            )
        )
    }
}
