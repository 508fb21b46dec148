/*
 * Combines a mandatory log entry for any caller-chosen state with the supplied calibration data
 * into one session data log, which is returned and not sent.
 */
package app.sessiondata

import app.sensor.CalibrationDataLog
import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

suspend fun SessionDataLogger.logCalibrationData(state: SessionDataLogState, calibrationData: CalibrationDataLog) = SessionDataLog(
    mandatorySessionDataLog = buildLogEntry(state),
    calibrationDataLog = calibrationData
)
