/*
 * List item content with the shape of LazyListScope.item content, wrapping
 * DemographicsSectionLambda in AnimatedVisibility driven by visible. The enabled flag, focus
 * manager, answer state, change callback and the next and skip question states all go unchanged to
 * that section content.
 */
package demographics

import androidx.compose.ui.focus.FocusManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.textfield.TextFieldValidationState
import app.ui.answer.CustomQuestionAnswerState
/**
 * List item that shows its section content only while [visible] is set.
 */
internal class ItemStepContent(
    val visible: Boolean,
    val enabled: Boolean,
    val sheetController: FocusManager,
    val answerState: CustomQuestionAnswerState,
    val onValueChange: (String) -> Unit,
    val nextState: TextFieldValidationState?,
    val nextAnswerState: CustomQuestionAnswerState,
    val skipState: TextFieldValidationState?,
    val skipAnswerState: CustomQuestionAnswerState
    ) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // Hiding only animates the content out; the list item itself is still emitted, and enabled
        // has no effect on visibility.
        AnimatedVisibility(
            visible = visible,
            content = DemographicsSectionLambda(
                enabled,
                sheetController,
                answerState,
                onValueChange,
                nextState,
                nextAnswerState,
                skipState,
                skipAnswerState
            )
        )
    }
}
