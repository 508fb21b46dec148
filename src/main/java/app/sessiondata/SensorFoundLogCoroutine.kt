/*
 * Builds a session log entry recorded when a sensor is found. It attaches the calibration record
 * supplied at construction to the logger's mandatory entry for that state.
 */
package app.sessiondata

import app.sensor.SensorCalibrationDataLog
import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class SensorFoundLogCoroutine(
    private val logger: SessionDataLogger,
    private val sensorFound: SensorCalibrationDataLog
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.SENSOR_FOUND),
            sensorCalibrationDataLog = sensorFound)
    }
}
