/*
 * Loads pickup calendar availability and maps it into screen state. A fetch starts when the view
 * model is created, and getAvailability can run it again. Each run first sets loading, then a
 * coroutine fetches from the repository and replaces loading with either the calendar fields or an
 * error flag. A successful response also records a screen view.
 */
package com.talratix.guarda.schedule.pickup.ui.calendar

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import network.Result
import pickup.AvailabilityRepository
import pickupcalendar.SchedulePickupCalendarState
import tracking.PickupAnalytics

class SchedulePickupCalendarViewModel(
    private val availabilityRepository: AvailabilityRepository,
    private val analytics: PickupAnalytics,
) : BaseViewModel<SchedulePickupCalendarState>() {

    override fun initialState() = SchedulePickupCalendarState()

    init {
        getAvailability()
    }

    fun getAvailability() {
        setState(state.value.copy(isLoading = true))
        viewModelScope.launch {
            val result = availabilityRepository.fetch()
            if (result is Result.Success) {
                val data = result.data
                // Tracked on every successful response, even one that then shows an error.
                analytics.tracker.screenView("MA_kit_return_schedule", "Kit return")
                // A success with no earliest pickup time cannot be shown as a calendar, so it gets
                // the same error state as a failure.
                if (data.earliestPickupAt == null) {
                    setState(state.value.copy(displayError = true, isLoading = false))
                } else {
                    setState(
                        state.value.copy(
                            firstDayOfWeek = data.firstDayOfWeek,
                            weekend = data.weekend,
                            holidaysMonth = data.weekend?.joinedMothlyHolidays()?.name,
                            displayError = false,
                            rawEarliestPickupAt = data.rawEarliestPickupAt,
                            earliestPickupAt = data.earliestPickupAt,
                            isLoading = false,
                        )
                    )
                }
            }
            if (result is Result.Failure) {
                setState(state.value.copy(displayError = true, isLoading = false))
            }
        }
    }
}
