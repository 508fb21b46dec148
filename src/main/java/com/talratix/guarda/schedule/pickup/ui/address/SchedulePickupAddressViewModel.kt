/*
 * Sets up the pickup address screen state. On creation it puts the selected pickup slot from the
 * navigation arguments into state, marks the screen as loading, then starts loadPickupSlots in the
 * view model scope. The order id is read from the saved state, and the injected repositories and
 * analytics are kept as private members.
 */
package com.talratix.guarda.schedule.pickup.ui.address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import arguments.getArgument
import base.BaseViewModel
import extensions.orZeroIfNull
import kotlinx.coroutines.launch
import pickup.AddressRepository
import pickup.OrderRepository
import pickup.PickupSlotsSource
import pickupaddress.SchedulePickupAddressState
import pickupaddress.loadPickupSlots
import pickupmodel.PickupSlot
import tracking.PickupAnalytics

class SchedulePickupAddressViewModel(
    private val orderRepository: OrderRepository,
    private val pickupSlots: PickupSlotsSource,
    private val pickupAnalytics: PickupAnalytics,
    private val addressRepository: AddressRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<SchedulePickupAddressState>() {

    override fun initialState() = SchedulePickupAddressState()

    /**
     * Lazy, so the saved state is read only on first access rather than during construction.
     */
    private val orderId by lazy { savedStateHandle.get<Int>("orderId").orZeroIfNull()
    }

    init {
        setState(state.value.copy(selectedSlot = getArgument(savedStateHandle, PickupSlot::class.java, "selectedSlot")))
        // Set before the launch so the screen is already loading when the coroutine starts.
        setState(state.value.copy(isLoading = true))
        viewModelScope.launch { loadPickupSlots() }
    }
}
