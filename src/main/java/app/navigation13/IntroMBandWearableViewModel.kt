/*
 * Drives the band intro screen: it records analytics, holds the flags that decide which
 * permission, rationale, Bluetooth or location sheet shows, and navigates. Continue sets
 * requestPermissions, and the screen's banner then reports a grant, a rationale need or a
 * dismissal back to the matching handler. A grant clears the request and opens a sheet for
 * location or Bluetooth if either is off. It moves to the success route only when both are on.
 */
package app.navigation13

import analytics.wearable.PairDeviceAnalytics
import analytics.wearable.WearablePairingAnalytics
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.navigation.compose2.EmptyRoute
import app.navigation.compose2.SuccessRoute
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.create
import app.preferences2.MemberPreferences
import bluetooth.BleScanner
import com.talratix.guarda.domain.wearable.OS
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class IntroMBandWearableViewModel @Inject internal constructor(
    private val appSharedPreferences: MemberPreferences,
    private val wearableEvents: PairDeviceAnalytics,
    private val bluetoothDiscovery: BleScanner,
    private val wearableRegistry: WearablePairingAnalytics,
) : BaseStateViewModel<IntroMBandWearableUiState>() {

    init {
        // The open event is tracked once, when the view model is created.
        wearableEvents.trackOpen(OS.MBAND)
    }

    /**
     * Returns a fresh all-false state on each read.
     */
    override val uiState: IntroMBandWearableUiState get() {
        return IntroMBandWearableUiState()
    }

    fun onBack() {
        navigateTo(NavDirection.PopToDirection())
    }

    fun onClose() {
        navigateTo(NavDirection.PopToDirection())
    }

    fun onContinue() {
        wearableEvents.trackSetupButtonClick(OS.MBAND)
        wearableRegistry.trackChooseDevice(OS.MBAND)
        updateState { copy(requestPermissions = true) }
    }

    fun onCancel() {
        // Navigation runs after the analytics call inside viewModelScope. launchSingleTop keeps
        // repeated taps from stacking a second copy of the route on top.
        viewModelScope.launch {
            wearableEvents.trackAnotherButtonClick(OS.MBAND)
            navigateTo(EmptyRoute.create(navOptions { launchSingleTop = true }))
        }
    }

    fun turnOnLocation(callback: (IntentSenderRequest) -> Unit) {
        bluetoothDiscovery.requestLocationEnable(callback)
    }

    fun onCloseBottomSheet() {
        // Resets the whole state.
        state.value = IntroMBandWearableUiState()
    }

    fun onPermissionsGranted() {
        wearableRegistry.trackPairingResult(true)
        // Example: with location off and Bluetooth on, this gives showTurnLocationOnBottomSheet
        // true and showTurnBluetoothOnBottomSheet false, and there is no navigation below.
        state.value = state.value.copy(
            requestPermissions = false,
            showRationaleBottomSheet = false,
            showTurnLocationOnBottomSheet = !bluetoothDiscovery.isLocationEnabled,
            showTurnBluetoothOnBottomSheet = !bluetoothDiscovery.isBluetoothEnabled
        )

        if (bluetoothDiscovery.isLocationEnabled && bluetoothDiscovery.isBluetoothEnabled)
            navigateTo(SuccessRoute.create())
    }

    fun onRationaleRequired() {
        // requestPermissions stays true here; only the rationale sheet is added.
        wearableRegistry.trackPairingResult(false)
        updateState { copy(showRationaleBottomSheet = true) }
    }

    fun onPermissionDismissed() {
        updateState { copy(requestPermissions = false) }
    }
}
