/*
 * Click action for the employment-status selector: clears focus without forcing it, calls
 * onSheetSelect with BottomSheetIds.EMPLOYMENT_STATUS and true, then clears the error on the given
 * answer state.
 */
package demographics

import androidx.compose.ui.focus.FocusManager
import app.ui.answer.CustomQuestionAnswerState
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
internal class EmploymentSheetAction(
    val sheetController: FocusManager,
    val onSheetSelect: (BottomSheetIds, Boolean) -> Unit,
    val employmentState: CustomQuestionAnswerState
) : () -> Unit {
    override fun invoke() {
        sheetController.clearFocus(false)
        onSheetSelect(BottomSheetIds.EMPLOYMENT_STATUS, true)
        employmentState.clearError()
    }
}
