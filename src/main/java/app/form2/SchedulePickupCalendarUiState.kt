/*
 * Immutable state for the pickup address screen, changed only by copying. Its defaults describe an
 * idle, empty form: no toast, no state or slot chosen, an empty state list and the states sheet
 * hidden. The address limit defaults to 35, which the view model replaces with the route's value.
 */
package app.form2

import app.booking.slot.AvailableSlot
import app.pickup.SchedulePickupState
import app.ui.components4.ToastDataConfig
import uistate.UiState

data class SchedulePickupCalendarUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
    val address: String? = null,
    val selectedState: SchedulePickupState? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val selectedSlot: AvailableSlot? = null,
    val stateList: List<SchedulePickupState> = emptyList(),
    val isStatesBottomSheetVisible: Boolean = false,
    val addressMaxLength: Int = 35
) : UiState()
