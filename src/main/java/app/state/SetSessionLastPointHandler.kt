package app.state

import app.form2.SchedulePickupCalendarUiState
import app.pickup.SchedulePickupAddress

/**
 * Fills the pickup address form with the member's pickup address: its line, zip code and city, and
 * the state of the form's list whose name it gives. Loading ends.
 */
class SetSessionLastPointHandler(private val address: SchedulePickupAddress) :
    (SchedulePickupCalendarUiState) -> SchedulePickupCalendarUiState {

    override fun invoke(state: SchedulePickupCalendarUiState): SchedulePickupCalendarUiState = state.copy(
        address = address.address,
        selectedState = state.stateList.find { it.name == address.selectedState },
        zipCode = address.zipcode,
        city = address.city,
        isLoading = false,
    )
}
