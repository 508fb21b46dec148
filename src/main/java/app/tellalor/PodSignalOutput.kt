/*
 * Pairs a pressure state-machine output with a position state as one value.
 */
package app.tellalor

import app.pressure.statemachine.PressureOutput
import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState

data class PodSignalOutput(
    val pressureOutput: PressureOutput,
    val positionState: PositionState
)
