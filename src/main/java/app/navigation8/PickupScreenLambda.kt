/*
 * Draws one row of the states bottom sheet. Choosing it stores that state as selected and closes
 * the sheet.
 */
package app.navigation8

import androidx.compose.runtime.Composable
import app.dialog.SelectionItem
import app.form2.SchedulePickupCalendarViewModel
import app.pickup.SchedulePickupState

@Composable
fun PickupStateItem(viewModel: SchedulePickupCalendarViewModel, pickupState: SchedulePickupState) {
    // The callback ignores its argument and uses the captured pickupState. The label also comes
    // from that captured value.
    SelectionItem(
        item = pickupState,
        selectedItem = viewModel.state.value.selectedState,
        itemLabel = { pickupState.name },
        onItemSelected = { _: SchedulePickupState ->
            viewModel.updateState {
                // Both fields change in one copy, so the new selection and the closed sheet appear
                // in the same state update.
                copy(
                    selectedState = pickupState,
                    isStatesBottomSheetVisible = false
                )
            }
        }
    )
}
