/*
 * Builds a session log entry recording that remove-animations was enabled. Only the logger's
 * mandatory entry is filled in, with no extra payload.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class RemoveAnimationsEnabledLogCoroutine(
    private val logger: SessionDataLogger
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.REMOVE_ANIMATIONS_ENABLED))
    }
}
