/*
 * Records one session synchronization attempt through the shared SessionDataLogger under the fixed
 * event name MA_synchronize_session, wrapping the success and final-sync flags in a
 * SessionSyncDataLog.
 */
package app.sessiondata

import app.sensor.SessionSyncDataLog
import com.talratix.guarda.domain.session.BloomSessionType

internal class LogSessionSyncCoroutine(
    private val logger: SessionDataLogger
) {

    suspend operator fun invoke(
        isSyncSuccessful: Boolean,
        metricsTimestamp: Long,
        bloomSessionType: BloomSessionType,
        exerciseName: String,
        isFinalSync: Boolean
    ) {
        // isFinalSync is passed twice, once inside SessionSyncDataLog and once as its own
        // argument, so both always carry the same value for a given call.
        logger.logSessionSynchronization(
            eventName = "MA_synchronize_session",
            sessionSynDataLog = SessionSyncDataLog(
                isSyncSuccessful = isSyncSuccessful, isFinalSync = isFinalSync
            ),
            metricsTimestamp = metricsTimestamp,
            bloomSessionType = bloomSessionType,
            // The session ID is looked up at logging time rather than passed in.
            bloomSessionID = logger.environment.sessionIdProvider.getSessionId(),
            exerciseName = exerciseName,
            isFinalSync = isFinalSync
        )
    }
}
