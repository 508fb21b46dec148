/*
 * Builds a session log entry tagged with the sensor keep-alive command state. Only the logger's
 * mandatory entry is filled in.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class KeepAliveCommandSuccessLogCoroutine(
    private val logger: SessionDataLogger
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.SENSOR_KEEP_ALIVE_COMMAND))
    }
}
