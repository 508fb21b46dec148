package app.form2

/*
 * Another version's start of the pickup address view model (SchedulePickupCalendarViewModel), moved
 * out unchanged: it prefills the address from the saved kit delivery address (KitReturnTracker's
 * getBelreVelAddress*) or the local "Household" address, and keeps a calendar state in the address
 * step; those members and SchedulePickupCalendarState stand nowhere in the tree. The view model now
 * loads the states and the member's pickup address (LoadSchedulePickupStatesContinuation).
 */
internal class SchedulePickupCalendarViewModelOtherVersion {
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
