/*
 * Holds one shared default configuration built by the no-argument constructor.
 */
package calibration.config

object PelvicTiltDefaults {
    val DEFAULT = PelvicTiltPositionStateMachineConfiguration()
}
