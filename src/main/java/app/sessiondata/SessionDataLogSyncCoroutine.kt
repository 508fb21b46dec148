/*
 * Builds a SESSION_SYNC session data log that carries the caller's sync snapshot next to the
 * mandatory entry, and returns it without sending it.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import app.sensor.SessionSyncDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

suspend fun SessionDataLogger.logSync(sessionState: SessionSyncDataLog) = SessionDataLog(
    mandatorySessionDataLog = buildLogEntry(SessionDataLogState.SESSION_SYNC),
    sessionSyncDataLog = sessionState
)
