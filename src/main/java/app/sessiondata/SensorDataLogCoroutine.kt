/*
 * Builds a session log entry for sensor data. It attaches the sensor data record supplied at
 * construction to the logger's mandatory entry for that state.
 */
package app.sessiondata

import app.sensor.SensorDataLog
import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class SensorDataLogCoroutine(
    private val logger: SessionDataLogger,
    private val sensorData: SensorDataLog
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.SENSOR_DATA),
            sensorDataLog = sensorData)
    }
}
