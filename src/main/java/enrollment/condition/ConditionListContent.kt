/*
 * Fills a lazy list in a fixed order: the title, then a spacer, the condition rows and the error
 * item when answerState exists, and finally the footer. A footer click sets shouldRequestFocus,
 * which ConditionContentEffect turns into a scroll, when answerState validates to true, and
 * otherwise calls onScrollRequest.
 */
package enrollment.condition

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.answer.CustomQuestionAnswerState
import form.NextSteps
import app.triage.model.Answer
import app.triage.model.QuestionAnswer

class ConditionListContent(
    private val answerState: CustomQuestionAnswerState?,
    private val enrollmentState: ConditionScreenState,
    private val isEnabled: Boolean,
    private val onClick: (Answer) -> Unit,
    private val shouldRequestFocus: MutableState<Boolean>,
    private val onScrollRequest: () -> Unit
) {
    operator fun invoke(scope: LazyListScope) {
        // Title
        scope.item(content = ConditionLambdas.headerLambda)

        // Conditions with the error text below them
        answerState?.let { state ->
            val answer = state.answerStateView.value as QuestionAnswer
            val selectedCondition = answer.selectedAnswer
            val conditions = enrollmentState.activeViewModel.answers
            // The same validate() result drives both the row borders and the error item.
            val showError = state.validate()
            val nextSteps = NextSteps(state, onClick)

            scope.item(content = ConditionLambdas.buttonLambda)
            scope.ConditionItemRow(
                conditions = conditions,
                selectedCondition = selectedCondition,
                showError = showError,
                nextSteps = nextSteps
            )
            scope.item { ConditionErrorItem(showError) }
        }

        // With a null answerState the comparison is false, so a footer click then always calls
        // onScrollRequest.
        val onFooterClick = {
            if (answerState?.validate() == true) {
                shouldRequestFocus.value = true
            } else {
                onScrollRequest()
            }
        }

        scope.item {
            ConditionFooterItem(
                showFooter = isEnabled,
                footerContent = onFooterClick
            )
        }
    }
}
