/*
 * Holds the pairing screen's state and the device being paired, decoded from the navigation route.
 * Pairing starts in init, so creating the view model starts it. Each result sets the status to
 * SUCCESS or ERROR, restarts sync on success and reports the outcome to two analytics sinks. The
 * action function objects read its public fields and call its updateState and navigateTo.
 */
package app.navigation13

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.navigation12.BaseStateViewModel
import app.navigation.compose2.PairBluetoothDeviceRoute
import app.pair.urlDecode
import app.result.Result2
import app.logging.error
import app.ext.fromJson2
import app.preferences2.MemberPreferences as AppSharedPreferences
import analytics.wearable.PairDeviceAnalytics
import analytics.wearable.WearablePairingAnalytics
import app.onboarding.usecases.LoadWearableOnboardingUseCase
import app.report.contract.ReportViewModel
import wearable.usecases.PairWearableUseCase
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.wearable.common.ui.PairDeviceStatus
import kotlinx.coroutines.launch

class PairMBandDeviceViewModel(
  val syncOrchestrator: ReportViewModel,
  val pairWearableUseCase: PairWearableUseCase,
  val wearableEvents: PairDeviceAnalytics,
  val onboardingUseCase: LoadWearableOnboardingUseCase,
  val appSharedPreferences: AppSharedPreferences,
    val analytics: WearablePairingAnalytics,
  savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<PairMBandDeviceUiState>() {

  /**
   * Assigned once in init from the route. The retry and onboarding actions read it later.
   */
  val device: Device

  init {
    val route = savedStateHandle.toRoute<PairBluetoothDeviceRoute>()
    // The route carries the device as URL-encoded JSON, which is decoded before parsing. A null or
    // other-typed parse result throws at the cast.
    device = fromJson2(Device::class.java, route.deviceJson.urlDecode()) as Device
    updateState { copy(deviceName = device.name) }

    val selectedDevice = device
    // Verify that the device is actually an MBand device
    if (selectedDevice.os != OS.MBAND) {
      // Only logged; pairing still runs for any OS.
      logger.error("Attempting to pair a non-MBand device")
    }

    viewModelScope.launch {
        analytics.sendEvent("pairing_wearable_selected", HashMap())
      // Every emission of the pair flow is handled. Success becomes SUCCESS and any other result
      // becomes ERROR, so a later emission overwrites an earlier status.
      pairWearableUseCase.pair(selectedDevice).collect { result ->
        updateState {
          copy(
            pairDeviceStatus =
              when (result) {
                is Result2.Success<*> -> PairDeviceStatus.SUCCESS
                else -> PairDeviceStatus.ERROR
              },
          )
        }

        if (result is Result2.Success<*>) {
          // On success, sync is stopped before it is refreshed.
          syncOrchestrator.stop()
          syncOrchestrator.refresh()
        }

        // Branches on the status name read back from state; only SUCCESS and ERROR send events.
        when (this@PairMBandDeviceViewModel.state.value.pairDeviceStatus.name) {
          "SUCCESS" -> {
              analytics.trackPairingResult(true)
              wearableEvents.tracker.trackEvent("MA_pair_mband_device_paired", "Pair device - MBand")
          }

          "ERROR" -> {
              analytics.trackPairingResult(false)
              wearableEvents.tracker.trackEvent("MA_pair_mband_device_not_paired", "Pair device - MBand")
          }
        }
      }
    }
  }

  /**
   * Starting state before any result: CONNECTING, an empty name and no loading.
   */
  override val uiState: PairMBandDeviceUiState get() =
    PairMBandDeviceUiState(PairDeviceStatus.CONNECTING, "", false)

}
