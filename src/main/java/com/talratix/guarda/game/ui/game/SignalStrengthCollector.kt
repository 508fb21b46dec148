/*
 * Reacts to sensor signal updates for GameViewModel. A null signal clears the waiting-for-sensor
 * flag, and a LOW signal raises it at most once per exercise index, tracked through the model's
 * lastValue. Other signal values change nothing.
 */
package com.talratix.guarda.game.ui.game

import com.talratix.guarda.domain.sensor.SignalStrength
import gamestate.GameUiState
import kotlinx.coroutines.flow.FlowCollector

internal class SignalStrengthCollector(
    private val model: GameViewModel
) : FlowCollector<SignalStrength?> {
    override suspend fun emit(signal: SignalStrength?) {
        if (signal == null) {
            model.setWaitingForSensor(false)
        } else if (signal == SignalStrength.LOW && !(model.stateHolder.value as GameUiState).isWaitingForSensor) {

            val lastValue = model.lastValue
            // With lastValue 2 and exerciseIndex 2 nothing happens; with index 3 the flag is
            // raised and 3 is stored.
            if (lastValue == null || model.exerciseIndex != lastValue) {
                model.setWaitingForSensor(true)
                model.lastValue = model.exerciseIndex
            }
        }
    }
}
