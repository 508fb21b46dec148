/*
 * Retry action for the error status. It repeats the view model's initial pairing on its scope,
 * with the same analytics event, status mapping, sync restart and result tracking. Each invocation
 * launches a new collection of the pair flow for the stored device.
 */
package app.navigation13

import androidx.lifecycle.viewModelScope
import app.result.Result2
import kotlinx.coroutines.launch
import com.talratix.guarda.wearable.common.ui.PairDeviceStatus

class PairWearableFunction(private val receiver: PairMBandDeviceViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.viewModelScope.launch {
      receiver.analytics.sendEvent("pairing_wearable_selected", HashMap())
      receiver.pairWearableUseCase.pair(receiver.device).collect { result ->
        receiver.updateState {
          copy(
            pairDeviceStatus =
              when (result) {
                is Result2.Success<*> -> PairDeviceStatus.SUCCESS
                else -> PairDeviceStatus.ERROR
              },
          )
        }
        // Sync restarts only after a successful result; an error leaves it as it is.
        if (result is Result2.Success<*>) {
          receiver.syncOrchestrator.stop()
          receiver.syncOrchestrator.refresh()
        }

        // As in init, the events follow the status just stored rather than the raw result.
        when (receiver.state.value.pairDeviceStatus.name) {
          "SUCCESS" -> {
            receiver.analytics.trackPairingResult(true)
            receiver.wearableEvents.tracker.trackEvent("MA_pair_mband_device_paired", "Pair device - MBand")
          }

          "ERROR" -> {
            receiver.analytics.trackPairingResult(false)
            receiver.wearableEvents.tracker.trackEvent("MA_pair_mband_device_not_paired", "Pair device - MBand")
          }
        }
      }
    }
  }
}
