package app.form2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.datetime.DateFormatter
import app.kit.KitReturnTracker
import app.booking.slot.AvailableSlot
import app.ext.fromJson2
import app.navigation18.NavDirection
import app.schedule.pickup.SchedulePickupAddressRepository
import app.navigation12.BaseStateViewModel
import app.navigation8.SchedulePickupAddressRoute
import app.schedule.pickup2.CreateSchedulePickupUseCase
import app.schedule.pickup2.GetPickupAvailabilityUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The pickup's address step: the states and the member's pickup address load first; a complete
 * address is sent with the slot the calendar picked.
 */
class SchedulePickupCalendarViewModel(
    val dateSource: SchedulePickupAddressRepository,
    val scheduleRepository: CreateSchedulePickupUseCase,
    val addressRepository: KitReturnTracker,
    val slotRepository: GetPickupAvailabilityUseCase,
    dateFormatter: DateFormatter,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<SchedulePickupCalendarUiState>() {
    private val savedState: SchedulePickupAddressRoute =
        savedStateHandle.toRoute<SchedulePickupAddressRoute>()

    override val uiState: SchedulePickupCalendarUiState get() = SchedulePickupCalendarUiState()
    init {
        // The slot picked on the calendar and the address's length limit come with the route.
        updateState {
            copy(
                isLoading = true,
                selectedSlot = fromJson2(AvailableSlot::class.java, savedState.selectedSlot) as AvailableSlot,
                addressMaxLength = savedState.addressMaxLength,
            )
        }
        viewModelScope.launch { with(LoadSchedulePickupStatesContinuation(this@SchedulePickupCalendarViewModel)) { invoke() } }
    }

    /** The order the pickup is for, as the calendar's route gives it (0 when none). */
    val orderId: Int get() = savedState.orderId ?: 0

    fun onStateClicked() = updateState { copy(isStatesBottomSheetVisible = true) }

    fun hideStatesBottomSheet() = updateState { copy(isStatesBottomSheetVisible = false) }

    /** The form's submit: a complete address is sent (AddressValidationFunction), an incomplete one is not. */
    fun onSubmitClicked(address: String, state: String, zipCode: String, city: String) =
        AddressValidationFunction(4, this, SchedulePickupCalendarViewModel::class.java, "submitAddress",
            "submitAddress(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0)(address, state, zipCode, city)

    suspend fun submitAddress(address: String?, city: String?, stateCode: String?, zipCode: String?) {
        updateState { copy(isSubmitting = true) }
        coroutineScope { with(OnSubmitClickedContinuation(this@SchedulePickupCalendarViewModel, address, city, stateCode, zipCode)) { invoke() } }
        updateState { copy(isSubmitting = false) }
    }

    fun onCancelClicked(reason: String) = navigateTo(NavDirection.FinishActivity)

    fun onToastShown() = updateState { copy(toastDataConfig = null) }
}
