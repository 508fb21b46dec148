/*
 * Searches for Bluetooth wearables using the name prefixes for one OS, and sets the loading flag
 * when the search starts. Each device found is merged into state. Once collection ends, it
 * navigates to a not-found screen if the list is still empty.
 */
package app.renlerel.ui

import app.ext.collectInto
import app.ext.onStartWith
import app.navigation.compose2.NavigationDefaults
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.domain.wearable.WearableUtils
import sessionsetup.plusIfAbsent
import java.util.HashMap

internal suspend fun PairBluetoothWearableViewModel.fetchDevices() {
    val os = OS.MOVE_WEAR
    val device = searchBluetoothDevicesUseCase.search(
        mapOf(os to WearableUtils.prefixesFor(os))
    ).onStartWith {
        _state.value = _state.value.copy(isLoading = true)
    }
    device.collectInto { result ->
        analytics.sendEvent("pairing_wearable_detected", HashMap())
        // Each result is combined with the devices already in state, not with a local list.
        val devices = plusIfAbsent(result, state.value.devices)
        _state.value = _state.value.copy(devices = devices)
    }
    // This runs only after the flow completes, so the empty check sees every result.
    _state.value = _state.value.copy(isLoading = false)
    if (state.value.devices.isEmpty()) {
        navigateTo(NavigationDefaults.moveWearableNotFoundState)
    }
}
