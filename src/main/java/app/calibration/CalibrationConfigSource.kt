/*
 * Declares a single getter for the calibration configuration as a raw string.
 */
package app.calibration

interface CalibrationConfigSource {
    fun getCalibrationConfiguration(): String
}
