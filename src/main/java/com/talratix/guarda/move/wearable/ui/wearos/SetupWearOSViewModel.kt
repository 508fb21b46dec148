/*
 * Takes the "device" navigation argument, stores it in state, then starts two separate coroutines:
 * one sends a pair request to that device, and the other unpairs the same device id. A success
 * response with paired set hands the device held in state to the pair use case. An error result or
 * paired=false goes through onDeviceNotPaired, which tracks an analytics event and marks the state
 * not paired. onClearPairRequest later sends an end message to the device held in state.
 */
package com.talratix.guarda.move.wearable.ui.wearos

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import arguments.getArgument
import com.talratix.guarda.domain.wearable.WearableDevice
import events.WearableEvents
import kotlinx.coroutines.launch
import messages.PairResponse
import messaging.PairingRepository
import pairing.PairWearableUseCase
import app.result.Result2 as Result
import sync.SyncOrchestrator
import base.BaseViewModel
import uistate.UiState
import wearospairing.UnpairWearableUseCase
import wearosui.SetupWearOSUiState
import kotlin.time.Duration.Companion.minutes

class SetupWearOSViewModel(
    savedStateHandle: SavedStateHandle,
    private val wearableEvents: WearableEvents,
    private val pairingRepository: PairingRepository,
    private val pairWearableUseCase: PairWearableUseCase,
    private val unpairWearableUseCase: UnpairWearableUseCase,
    private val syncOrchestrator: SyncOrchestrator,
) : BaseViewModel<UiState>() {

    override fun initialState() = SetupWearOSUiState()

    init {
        // With no device argument, state keeps its default device and no requests are sent.
        savedStateHandle.getArgument(WearableDevice::class.java, "device")?.let { device ->
            setState(
                (state.value as SetupWearOSUiState)
                    .copy(
                        device = device
                    )
            )

            // This coroutine and the unpair one below run side by side, and nothing here orders
            // their steps.
            viewModelScope.launch {
                pairingRepository.request(
                    device.id,
                    path = "/request-pair",
                    response = PairResponse::class.java,
                    timeoutMs = 5.minutes.inWholeMilliseconds
                ).let { pairResult ->
                    when (pairResult) {
                        is Result.ErrorResult -> onDeviceNotPaired()
                        is Result.Success -> if (pairResult.data.paired) {
                            (state.value as SetupWearOSUiState).device?.let { pairedDevice ->
                                viewModelScope.launch {
                                    // Runs in its own coroutine, so the request coroutine ends
                                    // without waiting for pairing to finish.
                                    pairWearableUseCase.awaitPairing(pairedDevice)
                                }
                            }
                        } else {
                            onDeviceNotPaired()
                        }
                    }
                }
            }

            viewModelScope.launch {
                unpairWearableUseCase.unpair(device.id)
            }
        }
    }

    fun onClearPairRequest() {
        viewModelScope.launch {
            pairingRepository.send(
                (state.value as SetupWearOSUiState).device?.id.orEmpty(),
                path = "/request-pair-end",
                null
            )
        }
    }

    fun onDeviceNotPaired() {
        Analytics.track(
            wearableEvents.analytics,
            eventName = "MA_pair_wearOS_device_not_paired",
            "Pair device - Move wearable"
        )
        // Only isPairing and notPaired change; every other state field is copied unchanged.
        setState(
            (state.value as SetupWearOSUiState)
                .copy(
                    isPairing = false,
                    notPaired = true
                )
        )
    }
}
