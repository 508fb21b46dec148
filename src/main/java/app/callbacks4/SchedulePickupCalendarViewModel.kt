package app.callbacks4

import androidx.lifecycle.viewModelScope
import app.datetime.DateFormatter
import app.kit.KitReturnTracker
import app.navigation12.BaseStateViewModel
import app.result.Result2
import app.schedule.pickup2.GetPickupAvailabilityUseCase
import kotlinx.coroutines.launch

/**
 * Holds the pickup availability state; pickupDuration starts at 35 and returns to 35 whenever a
 * fetch fails or yields no id.
 */
class SchedulePickupCalendarViewModel(
    private val availabilityRepository: GetPickupAvailabilityUseCase,
    private val tracker: KitReturnTracker,
    private val dateFormatter: DateFormatter,
) : BaseStateViewModel<CalendarUiState>() {

    var pickupDuration = 35

    init {
        getAvailability()
    }

    override val uiState: CalendarUiState get() = CalendarUiState()

    fun onRetry() {
        viewModelScope.launch {
            getAvailability()
        }
    }

    private fun getAvailability() {
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            // A success with a null id still logs the analytics event but shows the error state,
            // just like a failed result.
            when (val result = availabilityRepository.fetchAvailability()) {
                is Result2.Success -> {
                    val info = result.data
                    tracker.analytics.logEventWithDefaults("MA_kit_return_schedule", "Kit return")
                    if (info.id == null) {
                        updateState { copy(showErrorState = true, isLoading = false) }
                        pickupDuration = 35
                    } else {
                        updateState {
                            copy(
                                scheduleId = info.id,
                                currentDate = info.todayDate,
                                scheduleInfo = info.scheduleInfo,
                                startDate = info.scheduleInfo.earliestSchedule?.toDisplayDate(),
                                availableStates = info.availableStates,
                                showErrorState = false,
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
                            showErrorState = true,
                            isLoading = false,
                        )
                    }
                    pickupDuration = 35
                }
            }
        }
    }
}
