/*
 * Starts pairing with the given RenleRel device as soon as the model is created. The pairing use
 * case runs in viewModelScope, so it is cancelled when the model is cleared. The initial state
 * starts with scan permission marked as granted.
 */
package com.talratix.guarda.move.wearable.ui.move

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import renlerel.RenleRel
import mvi.MviViewModel
import pairing.PairWearableUseCase
import sync.SyncOrchestrator
import wearableevents.WearableEvents
import wearablesetup.PairMoveWearableState

internal class PairMoveWearableViewModel(
    private val renleRel: RenleRel,
    private val pairWearableUseCase: PairWearableUseCase,
    private val syncOrchestrator: SyncOrchestrator,
    private val wearableEvents: WearableEvents,
) : MviViewModel<PairMoveWearableState>() {

    init {
        viewModelScope.launch {
            pairWearableUseCase(renleRel)
        }
    }

    override fun createInitialState() = PairMoveWearableState(hasBluetoothScanPermission = true)
}
