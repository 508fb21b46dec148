/*
 * On creation, marks Wear OS as the selected OS in the wearable events, then stores in the intro
 * state whether the devices provider lists more than one device.
 */
package com.talratix.guarda.move.wearable.ui.wearos

import com.talratix.guarda.domain.wearable.OS
import devices.WearableDevicesProvider
import events.WearableEvents
import app.preferences2.MemberPreferences as AppSharedPreferences
import base.BaseViewModel
import uistate.UiState
import wearosdata.WearOS
import wearosui.IntroWearOSUiState

class IntroWearOSViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val wearableEvents: WearableEvents,
    private val wearOS: WearOS,
    devicesProvider: WearableDevicesProvider,
) : BaseViewModel<UiState>() {

    init {
        wearableEvents.selectOs(OS.WEAR_OS)
        // The cast holds only while state still holds the IntroWearOSUiState that initialState
        // returns.
        val currentState = state.value as IntroWearOSUiState
        setState(
            currentState.copy(
                hasMoreThanOneDevice = devicesProvider.devices().count() > 1,
            )
        )
    }

    override fun initialState() = IntroWearOSUiState()
}
