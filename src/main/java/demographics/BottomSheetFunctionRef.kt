/*
 * Forwards a bottom-sheet answer to DemographicsViewModel as a BottomSheetAnsweredAction that
 * carries the ids, the optional option and the state's current data.
 */
package demographics

import bottomsheet.BottomSheetOption
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds

class BottomSheetFunctionRef(
    val receiver: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
    ) {
        val ids = arg1 as BottomSheetIds
        val option = arg2 as BottomSheetOption?
        val viewModel = receiver as DemographicsViewModel
        val data = (viewModel.state.value as DemographicsState).data
        // While the state has no data yet, the answer is dropped.
        if (data != null) {
            viewModel.submit(BottomSheetAnsweredAction(ids, data, option, viewModel))
        }
    }
}
