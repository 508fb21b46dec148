/*
 * Builds an EXERCISE_PAUSE session data log and puts the caller's boolean into the
 * member-initiated pause field.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

suspend fun SessionDataLogger.logExercisePause(paused: Boolean) = SessionDataLog(
    mandatorySessionDataLog = buildLogEntry(SessionDataLogState.EXERCISE_PAUSE),
    isPauseMemberInitiated = paused
)
