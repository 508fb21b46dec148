/*
 * Click action for the gender selector: clears focus without forcing it, calls onSheetSelect with
 * BottomSheetIds.GENDER and true, then clears the errors on three pairs of question states.
 */
package demographics

import androidx.compose.ui.focus.FocusManager
import app.textfield.TextFieldValidationState
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
internal class GenderSheetAction(
    val sheetController: FocusManager,
    val onSheetSelect: (BottomSheetIds, Boolean) -> Unit,
    val onDismissFirst: TextFieldValidationState?,
    val stateFirst: CustomQuestionAnswerState,
    val onDismissSecond: TextFieldValidationState?,
    val stateSecond: CustomQuestionAnswerState,
    val onDismissThird: TextFieldValidationState?,
    val stateThird: CustomQuestionAnswerState
) : () -> Unit {
    override fun invoke() {
        sheetController.clearFocus(false)
        onSheetSelect(BottomSheetIds.GENDER, true)
        // Each nullable validation state is skipped when null, while its paired answer state is
        // cleared regardless.
        onDismissFirst?.clearError()
        stateFirst.clearError()
        onDismissSecond?.clearError()
        stateSecond.clearError()
        onDismissThird?.clearError()
        stateThird.clearError()
    }
}
