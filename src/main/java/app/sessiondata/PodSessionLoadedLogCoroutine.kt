/*
 * Builds the session log entry recorded when a pod session has loaded. It combines the logger's
 * mandatory entry for that state with the start index, end index and sample list fixed at
 * construction.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class PodSessionLoadedLogCoroutine(
    private val logger: SessionDataLogger,
    private val podSessionStartIndex: Int,
    private val podSessionEndIndex: Int,
    private val podSamples: ArrayList<*>
) {

    suspend operator fun invoke(): SessionDataLog {
        // The indices and the untyped sample list go into the entry as given; nothing here checks
        // them against each other.
        val sessionDataLog = SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.SESSION_LOADED),
            podSessionStartIndex = podSessionStartIndex,
            podSessionEndIndex = podSessionEndIndex,
            podSamples = podSamples)
        return sessionDataLog
    }
}
