/*
 * Wraps the pelvic tilt position state machine settings in one serializable record.
 */
package calibration.config

import kotlinx.serialization.Serializable

@Serializable
data class PositionStateMachineConfiguration(val pelvicTiltPositionStateMachineConfiguration: PelvicTiltPositionStateMachineConfiguration)
