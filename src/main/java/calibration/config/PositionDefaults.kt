/*
 * Supplies the default position state machine configuration, built from the pelvic tilt defaults.
 */
package calibration.config

object PositionDefaults {
    val defaultPositionStateMachineConfiguration = PositionStateMachineConfiguration(
        pelvicTiltPositionStateMachineConfiguration = PelvicTiltDefaults.DEFAULT
    )

}
