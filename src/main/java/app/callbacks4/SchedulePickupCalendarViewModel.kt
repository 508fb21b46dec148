/*
 * Backs the pickup-scheduling calendar screen. Construction triggers an availability fetch, and
 * its result fills the screen state: order id, today's date, schedule info, a default selected
 * date and the state list. The same fetch sets pickupDuration. Date, slot and header callbacks
 * edit that state. Next either flags a missing time or sends the address route, built from the
 * chosen slot and pickupDuration, through the effects channel. Cancel sends a finish direction
 * through the same channel.
 */
package app.callbacks4

import androidx.lifecycle.viewModelScope
import app.booking.slot.AvailableSlot
import app.datetime.DateFormatter
import app.ext.toJson2
import app.kit.KitReturnTracker
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation8.SchedulePickupAddressRoute
import app.pickup.PickupAvailability
import app.result.Result2
import app.schedule.pickup2.GetPickupAvailabilityUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SchedulePickupCalendarViewModel(
    private val availabilityRepository: GetPickupAvailabilityUseCase,
    private val tracker: KitReturnTracker,
    private val dateFormatter: DateFormatter,
) : BaseStateViewModel<SchedulePickupCalendarUiState>() {

    /**
     * Starts at 35 and is set back to 35 whenever a fetch fails or returns no id. onNextClicked
     * reads it at click time, so the address route gets the value from the last completed fetch.
     */
    var pickupDuration = 35

    // The screen's navigation: the address step, or leaving the pickup.
    private val effects = Channel<NavDirection>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each direction to one collector only. The buffered channel lets trySend
     * from the click handlers queue directions until the screen collects them.
     */
    val viewEffects: Flow<NavDirection> = effects.receiveAsFlow()

    init {
        // The first fetch starts as soon as the view model exists, before any UI callback.
        getAvailability()
    }

    /**
     * Each read builds a new default state. The methods here read state.value and write through
     * updateState.
     */
    override val uiState: SchedulePickupCalendarUiState get() = SchedulePickupCalendarUiState()

    fun onRetry() {
        viewModelScope.launch {
            // getAvailability sets loading and starts its own coroutine, so a retry runs the same
            // path as the first fetch.
            getAvailability()
        }
    }

    /**
     * Picking a date clears the slot, so a time chosen on another date cannot reach the address
     * step.
     */
    fun onDateSelected(date: String) = updateState { copy(selectedDate = date, selectedSlot = null) }

    /**
     * A chosen slot clears the error flag that onNextClicked sets when no time was picked.
     */
    fun onSlotSelected(slot: AvailableSlot) = updateState { copy(selectedSlot = slot, noTimeSelectionError = false) }

    fun updateCalendarHeaderText(dates: Pair<String, String>) {
        val text = "${dates.first} - ${dates.second}"
        // For example, ("1", "7") gives "1 - 7". The state is only updated when the text changes,
        // so repeated calls with the same pair do nothing.
        if (state.value.calendarHeaderText != text) updateState { copy(calendarHeaderText = text) }
    }

    /** Without a slot picked, the calendar asks for one; with one, the address step opens with it. */
    fun onNextClicked() {
        val slot = state.value.selectedSlot
        if (slot == null) {
            updateState { copy(noTimeSelectionError = true) }
            return
        }
        effects.trySend(
            NavDirection.NavigateToComposeRouteDirection(
                SchedulePickupAddressRoute(state.value.orderId, toJson2(slot), pickupDuration), null, false
            )
        )
    }

    fun onCancelClicked(reason: String) {
        effects.trySend(NavDirection.FinishActivity)
    }

    private fun getAvailability() {
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = availabilityRepository.fetchAvailability()) {
                is Result2.Success -> {
                    // Success data must be a PickupAvailability, or the cast throws.
                    val info = result.data as PickupAvailability
                    // The event is logged on every successful response, including retries and
                    // responses with no id.
                    tracker.analytics.logEventWithDefaults("MA_kit_return_schedule", "Kit return")
                    // A response without an id is shown as an error, the same as a failed fetch.
                    if (info.id == null) {
                        updateState { copy(isError = true, isLoading = false) }
                        pickupDuration = 35
                    } else {
                        // The default selected date is the earliest schedule in display form, or
                        // null when there is none.
                        updateState {
                            copy(
                                orderId = info.id,
                                todayDate = info.todayDate,
                                scheduleInfo = info.scheduleInfo,
                                selectedDate = info.scheduleInfo.earliestSchedule?.toDisplayDate(),
                                stateList = info.availableStates,
                                isError = false,
                                isLoading = false,
                            )
                        }
                        // Falls back to the default when the response carries no value
                        pickupDuration = info.addressMaxLength ?: 35
                    }
                }
                is Result2.ErrorResult -> {
                    updateState {
                        copy(
                            isError = true,
                            isLoading = false,
                        )
                    }
                    // A failed fetch resets the duration, so a value from an earlier response is
                    // not carried forward.
                    pickupDuration = 35
                }
                else -> Unit
            }
        }
    }
}
