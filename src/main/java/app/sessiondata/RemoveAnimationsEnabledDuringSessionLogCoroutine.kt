/*
 * Builds a session log entry recording that remove-animations was enabled while a session was
 * running. Only the logger's mandatory entry is filled in.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class RemoveAnimationsEnabledDuringSessionLogCoroutine(
    private val logger: SessionDataLogger
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.REMOVE_ANIMATIONS_ENABLED_DURING_SESSION))
    }
}
