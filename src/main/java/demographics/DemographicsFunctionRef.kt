/*
 * A two-argument callback whose index picks the target. Index 0 turns a DemographicsQuestionsIds
 * and an optional Answer into a QuestionAnsweredAction on DemographicsViewModel. Any other index
 * passes two strings to ProfileFormViewModel.onFieldChanged.
 */
package demographics

import actions.QuestionAnsweredAction
import app.triage.model.Answer
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import profile.ProfileFormViewModel

class DemographicsFunctionRef(
    val receiver: Any,
    val index: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
    ) {
        when (index) {
            0 -> {
                val ids = arg1 as DemographicsQuestionsIds
                val answer = arg2 as Answer?
                val viewModel = receiver as DemographicsViewModel
                val data = (viewModel.state.value as DemographicsState).data
                // Index 0 does nothing while the state has no data.
                if (data != null) {
                    viewModel.submit(QuestionAnsweredAction(ids, data, answer, viewModel))
                }
            }
            else -> {
                (receiver as ProfileFormViewModel).onFieldChanged(arg1 as String, arg2 as String)
            }
        }
    }
}
