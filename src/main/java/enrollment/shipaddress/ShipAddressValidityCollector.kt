/*
 * Reads the question state's current selected answer and writes a Boolean into a shared
 * MutableState that others observe.
 */
package enrollment.shipaddress

import androidx.compose.runtime.MutableState
import app.ui.answer.CustomQuestionAnswerState
import app.enrollment.wearable.EnrollmentConditionMapper
/** Stores whether the current answer counts as a selected "yes". */
internal class ShipAddressValidityCollector(
    private val validityState: MutableState<Boolean>,
    private val viewModel: CustomQuestionAnswerState
) {
    fun collect() {
        val selected = viewModel.answerStateView.value.selectedAnswer
        // A null selection yields false without calling isSelectedYes.
        validityState.value = selected != null && EnrollmentConditionMapper
            .isSelectedYes(selected)
    }
}
