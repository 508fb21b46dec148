/*
 * Builds a session log entry for a pressure state transition. It attaches the transition record
 * supplied at construction to the logger's mandatory entry for that state.
 */
package app.sessiondata

import app.sensor.PressureStateTransitionDataLog
import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class PressureStateTransitionLogCoroutine(
    private val logger: SessionDataLogger,
    private val pressureState: PressureStateTransitionDataLog
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.PRESSURE_STATE_TRANSITION),
            pressureStateTransitionDataLog = pressureState)
    }
}
