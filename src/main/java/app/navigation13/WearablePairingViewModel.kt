package app.navigation13

import analytics.wearable.WearablePairingAnalytics
import androidx.lifecycle.viewModelScope
import app.navigation.compose2.NavigationDefaults
import app.navigation12.BaseStateViewModel
import app.preferences2.WearablePreferences
import app.result.Result2
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.domain.wearable.prefixesFor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import wearable.usecases.BluetoothDeviceSearch

/**
 * The M-Band's band search (WearableActivity's [app.navigation.compose2.SuccessRoute], which the intro opens once
 * the band's permissions are granted with Bluetooth and location on): the bands the Bluetooth scan finds, by the
 * M-Band's name prefix, for [PairingScreen] to list.
 */
@HiltViewModel
class WearablePairingViewModel @Inject internal constructor(
    private val searchUseCase: BluetoothDeviceSearch,
    private val wearablePreference: WearablePreferences,
    override val analytics: WearablePairingAnalytics,
) : BaseStateViewModel<WearablePairingState>(), WearablePairingActions {

    private var search: Job? = null

    override val uiState: WearablePairingState get() = WearablePairingState()

    override val selectedOsStore = WearablePairingActions.SelectedOsStore { os ->
        viewModelScope.launch { wearablePreference.wearableOsInfo.set(os) }
    }

    /**
     * Starts a search unless one runs: on entering the screen and on coming back to it after a search ended.
     */
    override fun onResume() {
        if (search?.isActive == true) return
        updateState { copy(bool = true) }
        search = viewModelScope.launch {
            BluetoothDeviceSearch.search(searchUseCase, mapOf(OS.MBAND to OS.MBAND.prefixesFor())).collect { result ->
                val device = (result as? Result2.Success<*>)?.data as? Device ?: return@collect
                // The scan reports a band on each advertisement; it is listed once.
                if (state.value.devices.none { it.id == device.id }) {
                    analytics.sendEvent("pairing_wearable_detected", HashMap())
                    updateState { copy(devices = devices + device) }
                }
            }
            updateState { copy(bool = false) }
        }
    }

    override fun onBack() {
        navigateTo(NavigationDefaults.DEFAULT_PARAMS)
    }
}
