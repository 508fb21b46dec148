/*
 * A two-argument callback. Index 0 submits a SelectorWheelAction built from the wheel ids, the
 * selected flag and DemographicsViewModel's current data. Any other index forwards two strings to
 * ProfileFormViewModel.onFieldSubmitted.
 */
package demographics

import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import profile.ProfileFormViewModel

class SelectorWheelFunctionRef(
    val receiver: Any,
    val index: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
    ) {
        when (index) {
            0 -> {
                val ids = arg1 as SelectorWheelBottomSheetIds
                val isSelected = arg2 as Boolean
                val viewModel = receiver as DemographicsViewModel
                val data = (viewModel.state.value as DemographicsState).data
                // Without data, the selection is ignored.
                if (data != null) {
                    viewModel.submit(SelectorWheelAction(ids, data, isSelected))
                }
            }
            else -> {
                (receiver as ProfileFormViewModel).onFieldSubmitted(arg1 as String, arg2 as String)
            }
        }
    }
}
