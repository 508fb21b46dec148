/*
 * Builds a session log entry for a position state transition. It attaches the transition record
 * supplied at construction to the logger's mandatory entry for that state.
 */
package app.sessiondata

import app.sensor.PositionStateTransitionDataLog
import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class PositionStateTransitionLogCoroutine(
    private val logger: SessionDataLogger,
    private val positionState: PositionStateTransitionDataLog
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.POSITION_STATE_TRANSITION),
            positionStateTransitionDataLog = positionState)
    }
}
