/*
 * Drives the Wear OS pairing screen by reading a URL-encoded JSON device from the navigation
 * route, storing it in state and asking that watch to pair. On creation it launches two
 * coroutines: one sends the pair request and waits for a PairStatus reply, and the other starts
 * the Wear OS pair flow for the same device id. A reply with accepted permissions runs
 * PairResultEffect for the stored device. An error reply or refused permissions calls
 * onDeviceNotPaired, which logs analytics and raises the error flag. The screen calls
 * clearPairRequest before each navigation away, telling the watch the request has ended.
 */
package app.wearos.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import analytics.wearable.PairDeviceAnalytics
import analytics.wearable.WearablePairingAnalytics
import app.navigation.compose2.SetupWearOsRoute
import app.ext.fromJson
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.pair.urlDecode
import app.result.Result2 as ApiResult
import app.wear.data.PairStatus
import app.wearable.usecase.OpenWearOsPairFlowUseCase
import wearable.usecases.PairWearableUseCase
import wearos.message.WearOSLiveMessenger
import com.talratix.guarda.domain.wearable.Device as WearableDevice
import kotlinx.coroutines.launch

class SetupWearOSViewModel(
  savedStateHandle: SavedStateHandle,
  internal val wearableEvents: PairDeviceAnalytics,
  private val apiClient: WearOSLiveMessenger,
  internal val pairWearableUseCase: PairWearableUseCase,
  private val deviceSync: OpenWearOsPairFlowUseCase,
  internal val pairingState: WearablePairingAnalytics,
) : BaseStateViewModel<SetupWearOSUiState>() {
  val savedDevice: SetupWearOsRoute =
    savedStateHandle.toRoute<SetupWearOsRoute>()
  val allSetAction: NavDirection by
    lazy {
      // The health hub to pop back to is another version's destination: the setup closes.
      NavDirection.FinishActivity
    }

  init {
    val device =
      fromJson(WearableDevice::class.java,
        savedDevice.deviceJson.urlDecode())
    val uiState = state.value as SetupWearOSUiState
    // The copy fills in only the device and keeps isConnected and error at their current values.
    state.value = uiState.copy(device = device, isConnected = uiState
      .isConnected, error = uiState.error)
    viewModelScope.launch {
      val pairResult =
        this@SetupWearOSViewModel.apiClient.sendMessageWithResponse<PairStatus>(device.id,
          "/request-pair",
          null,
          PairStatus::class.java,
          300000L)
      // Results other than ErrorResult and Success leave the state untouched.
      when (pairResult) {
        is ApiResult.ErrorResult -> {
          this@SetupWearOSViewModel.onDeviceNotPaired()
        }
        is ApiResult.Success -> {
          if (pairResult.data.permissionsAccepted) {
            val wearable = (state.value as SetupWearOSUiState).device
            if (wearable != null) {
              viewModelScope.launch {
                this@SetupWearOSViewModel.PairResultEffect(wearable)
              }
            }
          } else {
            this@SetupWearOSViewModel.onDeviceNotPaired()
          }
        }
        else -> {}
      }
    }
    viewModelScope.launch { this@SetupWearOSViewModel.deviceSync.invoke(device.id) }
  }

  public fun clearPairRequest() {
    viewModelScope.launch {
      val deviceId = (state.value as SetupWearOSUiState).device
      apiClient.sendMessage(deviceId?.id ?: "", "/request-pair-end", null)
    }
  }

  fun onDeviceNotPaired() {
    wearableEvents.tracker
      .logEventWithDefaults("MA_pair_wearOS_device_not_paired", "Pair device - Move wearable")
    pairingState.trackPairingResult(false)
    // Sets error, which drives the failure sheet, and clears isConnected.
    state.value = (state.value as
      SetupWearOSUiState).copy(isConnected = false, error = true)
  }

  override val uiState get() = SetupWearOSUiState()
}
