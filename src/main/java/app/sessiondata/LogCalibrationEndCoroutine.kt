/*
 * Records the end of calibration as a CALIBRATION_END session data log whose new calibration block
 * carries only the success flag.
 */
package app.sessiondata

import app.sensor.CalibrationDataLog
import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

suspend fun SessionDataLogger.logCalibrationEnd(success: Boolean) = SessionDataLog(
    mandatorySessionDataLog = buildLogEntry(SessionDataLogState.CALIBRATION_END),
    calibrationDataLog = CalibrationDataLog(isCalibrationSuccessful = success)
)
