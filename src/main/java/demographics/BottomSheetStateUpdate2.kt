/*
 * Builds a state reducer that shows or hides one of four bottom sheets, chosen by ids, by copying
 * the given form state with that sheet's isVisible set to enabled. The new form state comes from
 * the captured formState, not from p1.formState, so p1 contributes only its other fields.
 */
package demographics

import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds

class BottomSheetStateUpdate2(val ids: BottomSheetIds, val formState: DemographicsInfoUi, val enabled: Boolean) : (DemographicsUiState) -> DemographicsUiState {
    override fun invoke(p1: DemographicsUiState): DemographicsUiState {
        return when (ids) {
            BottomSheetIds.DEVICE -> p1.copy(formState = formState.copy(deviceBottomSheetState = formState.deviceBottomSheetState.copy(isVisible = enabled)))
            BottomSheetIds.USAGE -> p1.copy(formState = formState.copy(usageBottomSheetState = formState.usageBottomSheetState.copy(isVisible = enabled)))
            BottomSheetIds.SERVICE -> p1.copy(formState = formState.copy(serviceBottomSheetState = formState.serviceBottomSheetState.copy(isVisible = enabled)))
            BottomSheetIds.INJURIES -> p1.copy(formState = formState.copy(injuriesBottomSheetState = formState.injuriesBottomSheetState.copy(isVisible = enabled)))
        }
    }
}
