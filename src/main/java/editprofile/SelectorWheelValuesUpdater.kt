/*
 * Builds the next personal info state after values are picked in the height or weight selector
 * wheel. The view model passes it to applyBottomSheetUpdate from onSelectorWheelValuesSelected.
 * Each branch closes the sheet, stores the values with their formatted text and clears that
 * field's error.
 */
package editprofile

import app.measure.formatMeasurement
import app.measure.formatPair
import profile.ui.state.PersonalInfoUi
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds

class SelectorWheelValuesUpdater(
    private val id: SelectorWheelBottomSheetIds,
    private val state: PersonalInfoUi,
    private val selectedValues: List<String>
) : () -> PersonalInfoUi {
    override fun invoke(): PersonalInfoUi {
        return when (id) {
            SelectorWheelBottomSheetIds.HEIGHT -> {
                val heightState = state.heightBottomSheetState
                // selectedValues must hold at least three entries, since the third becomes the
                // sheet's default third value; fewer throws IndexOutOfBoundsException.
                val updatedHeightBottomSheetState = heightState.copy(
                    isToShowBottomSheet = false,
                    defaultThirdSelectedValue = selectedValues[2],
                    selectedValues = selectedValues,
                    formattedSelectedValue = formatMeasurement(selectedValues)
                )
                // A picked value clears any earlier height error.
                state.copy(
                    heightErrorType = CustomClickableFormTextFieldErrorType.NONE,
                    heightBottomSheetState = updatedHeightBottomSheetState
                )
            }

            SelectorWheelBottomSheetIds.WEIGHT -> {
                val weightState = state.weightBottomSheetState
                val updatedWeightBottomSheetState = weightState.copy(
                    isToShowBottomSheet = false,
                    defaultThirdSelectedValue = selectedValues[2],
                    selectedValues = selectedValues,
                    formattedSelectedValue = formatPair(selectedValues)
                )
                state.copy(
                    weightErrorType = CustomClickableFormTextFieldErrorType.NONE,
                    weightBottomSheetState = updatedWeightBottomSheetState
                )
            }
        }
    }
}
