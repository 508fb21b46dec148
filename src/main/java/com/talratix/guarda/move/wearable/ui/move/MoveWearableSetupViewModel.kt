/*
 * Supplies the single MoveWearableSetupState object as its state and has no other behaviour.
 */
package com.talratix.guarda.move.wearable.ui.move

import mvi.MviViewModel
import wearablesetup.MoveWearableSetupState

internal class MoveWearableSetupViewModel : MviViewModel<MoveWearableSetupState>() {
    override fun createInitialState(): MoveWearableSetupState = MoveWearableSetupState
}
