/*
 * Builds a session log entry marking the contracting phase of a functional exercise. Only the
 * logger's mandatory entry is filled in, with no extra payload.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class FunctionalExerciseStartContractingLogCoroutine(
    private val logger: SessionDataLogger
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.FUNCTIONAL_EXERCISE_START_CONTRACTING_PHASE))
    }
}
