/*
 * Builds a session log entry marking the relaxing phase of a functional exercise. Only the
 * logger's mandatory entry is filled in, with no extra payload.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class FunctionalExerciseStartRelaxingLogCoroutine(
    private val logger: SessionDataLogger
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.FUNCTIONAL_EXERCISE_START_RELAXING_PHASE))
    }
}
