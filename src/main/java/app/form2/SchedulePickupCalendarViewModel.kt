package app.form2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.datetime.DateFormatter
import app.kit.KitReturnTracker
import app.mind.session.HealthDataRepository
import app.navigation12.BaseStateViewModel
import app.navigation8.SchedulePickupAddressRoute
import app.pickup.SchedulePickupState
import app.reminders.DeleteSchedulerDispatcher
import app.schedule.pickup2.CreateSchedulePickupUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Prefills the pickup address from the saved kit delivery address, or from the user's "Household"
 * address when no saved address line exists.
 */
class SchedulePickupCalendarViewModel(
    private val dateSource: HealthDataRepository,
    private val scheduleRepository: CreateSchedulePickupUseCase,
    private val addressRepository: KitReturnTracker,
    private val slotRepository: DeleteSchedulerDispatcher,
    dateFormatter: DateFormatter,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<SchedulePickupCalendarUiState>() {
    private val savedState: SchedulePickupAddressRoute =
        savedStateHandle.toRoute<SchedulePickupAddressRoute>()

    override val uiState: SchedulePickupCalendarUiState get() = SchedulePickupCalendarUiState()
    /**
     * The calendar starts with all dates disabled. The visible month is set in init.
     */
    private val calendarStateFlow by lazy {
        MutableStateFlow(
            SchedulePickupCalendarState(
                isAllDatesEnabled = false
            )
        )
    }

    init {
        updateState {
            calendarStateFlow.value = calendarStateFlow.value.copy(
                visibleYearMonth = dateFormatter.getCurrentMonth()
            )
        }

        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            // Only the address line can be null, and that null alone chooses the fallback path. A
            // saved state, zip or city does not keep the saved path.
            val savedAddress: String? = addressRepository.getBelreVelAddressLine()
            val savedState: String = addressRepository.getBelreVelAddressState()
            val savedZipCode: String = addressRepository.getBelreVelAddressZipCode()
            val savedCity: String = addressRepository.getBelreVelAddressCity()
            val states: List<SchedulePickupState> = scheduleRepository.getSchedulePickupStates()
            if (savedAddress != null) {
                updateState {
                    copy(
                        address = savedAddress,
                        selectedState = states.find { it.name == savedState },
                        zipCode = savedZipCode,
                        city = savedCity,
                        stateList = states
                    )
                }
            } else {
                // Throws if no local user info is stored.
                val user = dateSource.getLocalInfoFromDb()!!
                // If there is no address labelled "Household", or no address list at all, every
                // address field becomes null.
                val addressData = user.addresses?.find { it.label == "Household" }
                val address: String? = addressData?.address
                val state: String? = addressData?.state
                val zipCode: String? = addressData?.zipcode
                val city: String? = addressData?.city
                updateState {
                    copy(
                        address = address,
                        selectedState = states.find { it.name == state },
                        zipCode = zipCode,
                        city = city,
                        stateList = states
                    )
                }
            }
        }
    }
}
