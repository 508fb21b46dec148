/*
 * Supplies AnimatedVisibility content whose body calls currentJobSelector with the stored focus
 * manager, answer state and value-change callback; DemographicsQuestionContent builds it for the
 * CURRENT_JOB item.
 */
package demographics

import androidx.compose.ui.focus.FocusManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.answer.CustomQuestionAnswerState
internal class AnimatedStepContent(
    val state: CustomQuestionAnswerState,
    val onValueChange: (String) -> Unit,
    val sheetController: FocusManager
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        return currentJobSelector(sheetController, state, onValueChange)
    }
}
