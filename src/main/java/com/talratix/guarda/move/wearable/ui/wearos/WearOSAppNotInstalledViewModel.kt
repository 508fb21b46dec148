/*
 * Watches the WearOS source and turns every emitted value into a navigation to the setupWearOS
 * route. When a value is present, it is encoded as an extra path segment. Each navigation pops the
 * wearOSNotInstalled entry from the back stack.
 */
package com.talratix.guarda.move.wearable.ui.wearos

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import pathargs.toPathArg
import routing.encodePath
import uistate.UiState
import base.BaseViewModel
import wearosdata.WearOS
import wearospairing.WearOSPairing
import wearosui.WearOSAppNotInstalledUiState

class WearOSAppNotInstalledViewModel(
    private val wearOS: WearOS,
    private val wearOSPairing: WearOSPairing,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiState>() {
    override fun initialState(): UiState {
        return WearOSAppNotInstalledUiState()
    }

    /**
     * A missing "device" argument becomes an empty string.
     */
    internal val deviceId: String = savedStateHandle.get<String>("device").orEmpty()

    init {
        viewModelScope.launch {
            // Each emission navigates again, so repeated values cause repeated navigations.
            wearOS.observe().collect {
                val argResult = buildString {
                    append("setupWearOS")
                    // A null value leaves the bare route "setupWearOS".
                    it?.let {
                        // an empty device argument still gets its own path segment
                        buildString {
                            append(encodePath(it.toPathArg()))
                        }.ifEmpty { " " }.also {
                            append("/$it")
                        }
                    }
                }
                AcademyNavigation.Route(
                    argResult,
                    navOptions {
                        popUpTo("wearOSNotInstalled") {
                            // Inclusive also removes the wearOSNotInstalled entry itself, so going
                            // back skips this screen.
                            inclusive = true
                        }
                    }
                ).run {
                    navigateTo(this)
                }
            }
        }
    }
}
