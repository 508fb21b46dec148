/*
 * Builds a session log entry for a quick sensor connection attempt, attaching the calibration
 * record supplied at construction.
 */
package app.sessiondata

import app.sensor.SensorCalibrationDataLog
import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

/**
 * The class implements the suspending no-argument function type, so an instance can be passed
 * wherever such a function is expected.
 */
class SensorQuickConnectionAttemptLogCoroutine(
    private val logger: SessionDataLogger,
    private val sensorConnectionAttempt: SensorCalibrationDataLog
) : suspend () -> SessionDataLog {

    override suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.SENSOR_QUICK_CONNECTION_ATTEMPT),
            sensorCalibrationDataLog = sensorConnectionAttempt)
    }
}
