/*
 * Drives the "My device" screen. It logs an open event, stores the last paired wearable address as
 * macAddress, then handles each wearable state event and loads the device name when an event
 * reports a connection. Each update re-reads the current WearableInfoState and copies it, so
 * fields set by earlier writes survive later ones. The work is launched in viewModelScope.
 */
package com.talratix.guarda.move.wearable.ui.wearableinfo

import androidx.camera.camera2.internal.h2_2
import base.BaseViewModel
import bluetooth.BluetoothDiscovery
import dialog.DialogState
import events.WearableEvents
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as DataResult
import scope.viewModelScope
import sync.WearableSyncOrchestrator
import tracking.AnalyticsTracker
import uistate.UiState
import usecase.ConnectWearableUseCase
import usecase.GetWearableStateUseCase
import usecase.UnPairWearableUseCase
import wear.WearableRepository
import wear.WearableState
import wearableinfo.WearableInfoState

class WearableInfoViewModel(
    private val wear: WearableRepository,
    private val getWearableStateUseCase: GetWearableStateUseCase,
    private val connectWearableUseCase: ConnectWearableUseCase,
    private val unPairWearableUseCase: UnPairWearableUseCase,
    private val bluetoothDiscovery: BluetoothDiscovery,
    private val wearableEvents: WearableEvents,
    private val wearableSyncOrchestrator: WearableSyncOrchestrator,
    private val analytics: AnalyticsTracker?,
    appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<UiState>() {
    val dialogState = DialogState()

    init {
        wearableEvents.analytics.logEvent(
            key = "MA_mydevice_open",
            screen = "My device screen",
        )

        viewModelScope.launch {
            // The cast relies on getEmptyState returning a WearableInfoState.
            val initialState = state.value as WearableInfoState
            // lastWearablePaired is passed through h2_2.m, and that result is what gets stored as
            // macAddress.
            val mac = h2_2.m(appSharedPreferences.lastWearablePaired)

            setState(
                initialState.copy(
                    macAddress = mac
                )
            )

            // Each event is stored first, and only a Connected event also triggers fetchWearable.
            // State is re-read per event instead of reusing initialState, so macAddress is kept.
            h2_2.h(getWearableStateUseCase.state) { event ->
                val state = state.value as WearableInfoState
                setState(
                    state.copy(
                        wearableEvent = event
                    )
                )
                // Runs on every Connected event, so repeated Connected events fetch the name again
                // each time.
                if (event is WearableState.Connected) {
                    fetchWearable()
                }
            }
        }
    }

    private suspend fun fetchWearable() {
        // Only a Success updates wearableName; any other result leaves the previous or default
        // name unchanged.
        val result = wear.getWearableName()
        if (result is DataResult.Success) {
            val state = state.value as WearableInfoState
            setState(
                state.copy(
                    wearableName = result.data,
                )
            )
        }
    }

    /**
     * Initial state that both casts in this class depend on.
     */
    override fun getEmptyState(): UiState = WearableInfoState()
}
