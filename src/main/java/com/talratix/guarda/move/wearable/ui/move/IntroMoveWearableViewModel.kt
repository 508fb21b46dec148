/*
 * Opens the Move wearable introduction. It records that this OS was selected as soon as the model
 * is created, and it shows the skip button only when the device offers more than one wearable
 * system.
 */
package com.talratix.guarda.move.wearable.ui.move

import bluetooth.BluetoothDiscovery
import com.talratix.guarda.domain.wearable.OS
import mvi.MviViewModel
import platform.OperativeSystemProvider
import app.preferences2.MemberPreferences as AppSharedPreferences
import wearableevents.WearableEvents
import wearablesetup.IntroMoveWearableState

internal class IntroMoveWearableViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val wearableEvents: WearableEvents,
    private val bluetoothDiscovery: BluetoothDiscovery,
    operativeSystem: OperativeSystemProvider,
) : MviViewModel<IntroMoveWearableState>() {

    override fun createInitialState() = IntroMoveWearableState()

    init {
        wearableEvents.trackOSSelected(OS.MOVE_WEAR)

        setState(
            state.value.copy(
                showSkipButton = operativeSystem.availableSystems().size > 1,
            ),
        )
    }
}
