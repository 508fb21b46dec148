/*
 * Passes a selector wheel sheet id and its picked values unchanged to the view model's
 * openSelectorWheelWithValues, with no state of its own and no checks.
 */
package app.profile.edit

import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import editprofile.EditProfileViewModel

class SelectorWheelReceiver(
    private val viewModel: EditProfileViewModel,
) : (SelectorWheelBottomSheetIds, List<String>) -> Unit {
    override fun invoke(
        id: SelectorWheelBottomSheetIds,
        values: List<String>,
    ) {
        viewModel.openSelectorWheelWithValues(id = id, values = values)
    }
}
