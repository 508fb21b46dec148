/*
 * Offers the wearable operating systems that the device supports as selectable options, mapping
 * each OS value to its option when the model is created. osActions pairs each OS with navigation
 * to that system's intro screen.
 */
package com.talratix.guarda.move.wearable.ui.brinonor

import com.talratix.guarda.domain.wearable.OS
import mvi.MviViewModel
import navigation.Navigation
import osoption.renleRelOption
import osoption.wearOsOption
import osstate.BrinoNorState
import platform.OperativeSystemProvider
import app.preferences2.MemberPreferences as AppSharedPreferences
import wearableevents.WearableEvents

internal class BrinoNorViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val wearableEvents: WearableEvents,
    operativeSystem: OperativeSystemProvider,
) : MviViewModel<BrinoNorState>() {

    private val osActions = hashMapOf<OS, () -> Unit>(
        OS.MOVE_WEAR to {
            navigate(Navigation.Screen("introMoveWearable"))
        },
        OS.WEAR_OS to {
            navigate(Navigation.Screen("introWearOS"))
        },
    )

    override fun createInitialState() = BrinoNorState()

    init {
        setState(
            state.value.copy(
                osOptions = operativeSystem.availableSystems().map {
                    // The when has no else branch, so if another OS value is added, this mapping
                    // stops compiling until that value is handled.
                    when (it) {
                        OS.MOVE_WEAR -> renleRelOption
                        OS.WEAR_OS -> wearOsOption
                    }
                },
            ),
        )
    }
}
