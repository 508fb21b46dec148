/*
 * Every 30 ms, publishes a new simulated SensorReading into the generator's stateFlow, with an id
 * one higher than the previous reading. It steps normalizedPressure up or down according to
 * isIncreasing and copies in the current position and angle.
 */
package app.bluetooth

import com.talratix.guarda.bluetooth.model.PositionState
import kotlinx.coroutines.delay
import sensor.SensorReading

class RunOnPressureLoop(private val generator: TouchPressureGenerator) {
    suspend operator fun invoke() {
        while (true) {
            // A null state is read as a default SensorReading.
            val id = (generator.stateFlow.value ?: SensorReading()).id
            // Pick a new random position every 100 readings
            if (id % 100 == 0) {
                generator.position = PositionState.entries
                    .random()
            }

            val previousValue = (generator.stateFlow.value ?: SensorReading()).normalizedPressure

            // Rising adds 0.1 until the value reaches 1.0 or more, then holds 1.0. Falling
            // subtracts 0.05 until the value reaches 0.0 or less, then holds 0.0. For example,
            // 0.95 rises to 1.05 and then to 1.0 on the next tick.
            val (nextValue, duration) = if (generator.isIncreasing) {
                if (previousValue >= 1.0) {
                    1.0 to 2_000.0
                } else {
                    (previousValue + 0.1) to 0.0
                }
            } else {
                if (previousValue <= 0.0) {
                    0.0 to 0.0
                } else {
                    (previousValue - 0.05) to (2_000.0)
                }
            }

            // rawPressure carries the duration and batteryRemaining carries the current
            // angle.
            generator.stateFlow.value = SensorReading(
                id = id + 1,
                rawPressure = duration,
                normalizedPressure = nextValue,
                positionState = generator.position,
                batteryRemaining = generator.angle
            )

            delay(30L)
        }
    }
}
