/*
 * Reads the calibration configuration string from remote config under one fixed key.
 */
package app.calibration

import app.remoteconfig.RemoteConfigWrapper

class CalibrationConfigReader(val configSource: RemoteConfigWrapper) : CalibrationConfigSource {

    override fun getCalibrationConfiguration(): String = configSource.getString("calibrationConfiguration")

}
