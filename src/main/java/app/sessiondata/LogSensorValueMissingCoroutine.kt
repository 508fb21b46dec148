/*
 * Returns a session log entry in the SENSOR_VALUE_MISSING state that carries the optional
 * calibration data and the type of the value that was missing.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import app.sensor.SensorCalibrationDataLog
import com.talratix.guarda.session.logging.sessiondata.events.SensorValueType
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

internal class LogSensorValueMissingCoroutine(
    private val logger: SessionDataLogger
) {
    suspend fun invoke(sensorCalibrationDataLog: SensorCalibrationDataLog?, valueType: SensorValueType): SessionDataLog {
        // The calibration log may be null and is passed through unchanged, while the value type's
        // value is stored in the entry's osVersion field.
        return SessionDataLog(
            mandatorySessionDataLog = logger.buildLogEntry(
                state = SessionDataLogState.SENSOR_VALUE_MISSING
            ),
            sensorCalibrationDataLog = sensorCalibrationDataLog,
            osVersion = valueType.value
        )
    }
}
