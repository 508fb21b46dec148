/*
 * Builds a reducer that shows or hides the height or weight selector-wheel sheet by setting
 * isToShowBottomSheet to enabled. As in the other reducers, the copy starts from the captured
 * formState rather than p1.formState.
 */
package demographics

import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds

class SelectorWheelStateUpdate(val ids: SelectorWheelBottomSheetIds, val formState: DemographicsInfoUi, val enabled: Boolean) : (DemographicsUiState) -> DemographicsUiState {
    override fun invoke(p1: DemographicsUiState): DemographicsUiState {
        return when (ids) {
            SelectorWheelBottomSheetIds.HEIGHT -> p1.copy(formState = formState.copy(heightBottomSheetState = formState.heightBottomSheetState.copy(isToShowBottomSheet = enabled)))
            SelectorWheelBottomSheetIds.WEIGHT -> p1.copy(formState = formState.copy(weightBottomSheetState = formState.weightBottomSheetState.copy(isToShowBottomSheet = enabled)))
        }
    }
}
