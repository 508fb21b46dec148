/*
 * Passes a selector-wheel selection to the demographics view model as a SelectorWheelStateUpdate
 * built from the current demographics info.
 */
package demographics

import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds

class BottomSheetSelectionReference(
  private val viewModel: DemographicsViewModel,
) : Function2<SelectorWheelBottomSheetIds, Boolean, Unit> {

  override fun invoke(ids: SelectorWheelBottomSheetIds, isSelected: Boolean) {
    val info = (viewModel.state.value as DemographicsUiState).demographicsInfo

    // Selections made while demographicsInfo is still null are dropped.
    if (info != null) {
      viewModel.updateState(SelectorWheelStateUpdate(ids, info, isSelected))
    }
  }
}
