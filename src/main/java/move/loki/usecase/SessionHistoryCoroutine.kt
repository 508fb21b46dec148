/*
 * Maps each entity returned by the session history DAO, in order, to one SessionHistory. Most
 * fields copy across by name, while the entity id becomes sessionId and sessionStartDateTime
 * becomes startDateTime.
 */
package move.loki.usecase

import com.talratix.guarda.loki.moments.SessionHistory

class SessionHistoryCoroutine(val deps: SessionHistoryDependencies) {
  suspend operator fun invoke(): List<SessionHistory> {
    val sessionHistoryEntities = deps.sessionHistoryDao.readSessions()
    // Here msatReasons turns null into an empty list and drops empty strings, so ["", "x"] becomes
    // ["x"].
    return sessionHistoryEntities.map { entity ->
      SessionHistory(
        leaveSession = entity.leaveSession,
        protocolWeek = entity.protocolWeek,
        sessionNumber = entity.sessionNumber,
        estimatedDurationInSeconds = entity.estimatedDurationInSeconds,
        executionDurationInSeconds = entity.executionDurationInSeconds,
        pauseCount = entity.pauseCount,
        challenging = entity.challenging,
        msat = entity.msat,
        sessionId = entity.id,
        sessionKey = entity.sessionKey,
        prescriptionId = entity.prescriptionId,
        sessionType = entity.sessionType,
        sessionFocus = entity.sessionFocus,
        startDateTime = entity.sessionStartDateTime,
        msatOtherDetails = entity.msatOtherDetails,
        msatReasons = entity.msatReasons?.filter { it.isNotEmpty() } ?: emptyList(),
      )
    }
  }
}
