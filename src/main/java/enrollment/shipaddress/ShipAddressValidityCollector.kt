package enrollment.shipaddress

import app.ui.answer.CustomQuestionAnswerState
import app.enrollment.wearable.EnrollmentConditionMapper
import S0.t0_2

/** Stores whether the current answer counts as a selected "yes". */
internal class ShipAddressValidityCollector(
    private val validityState: t0_2<Boolean>,
    private val viewModel: CustomQuestionAnswerState
) {
    fun collect() {
        val selected = viewModel.answerStateView.value.selectedAnswer
        // A null selection counts as not valid, and the mapper is only consulted for a non-null
        // answer.
        validityState.value = selected != null && EnrollmentConditionMapper
            .isSelectedYes(selected)
    }
}
