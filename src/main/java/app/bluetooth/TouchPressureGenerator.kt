/*
 * Holds the shared state for the simulated sensor. RunOnAngleLoop writes angle, and
 * RunOnPressureLoop reads isIncreasing, position and angle and publishes readings through
 * stateFlow. Consumers see that flow read-only as state.
 */
package app.bluetooth

import com.talratix.guarda.bluetooth.model.PositionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sensor.SensorReading

class TouchPressureGenerator {
    var pollJob: Job? = null
    var runJob: Job? = null
    var angle: Int = 0
    var isIncreasing = false

    var position: PositionState = PositionState.NEUTRAL
    val stateFlow = MutableStateFlow<SensorReading?>(null)
    val state: StateFlow<SensorReading?> = stateFlow
}
