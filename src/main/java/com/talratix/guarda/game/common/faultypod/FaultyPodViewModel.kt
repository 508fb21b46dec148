/*
 * On creation, stores the saved sensor's name as faultyPodName, using an empty string if the name
 * is null; when no sensor is saved, faultyPodName is left unchanged.
 */
package com.talratix.guarda.game.common.faultypod

import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import uistate.UiState

class FaultyPodViewModel(
    appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<UiState>() {
    init {
        appSharedPreferences.bloomSensor?.let { pod ->
            appSharedPreferences.faultyPodName = pod.name ?: ""
        }
    }

    override fun initialState(): UiState = InitialState()

    class InitialState : UiState()
}
