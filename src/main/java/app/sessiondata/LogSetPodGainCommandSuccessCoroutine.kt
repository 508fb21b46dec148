/*
 * Builds a session log entry for a successful pod gain command by combining the logger's mandatory
 * fields with the gain and reference values that the command set.
 */
package app.sessiondata

import app.zallenia.ZalleNiaConfiguration
import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

/**
 * Holds no state of its own, and each call goes through the injected logger's buildLogEntry.
 */
internal class LogSetPodGainCommandSuccessCoroutine(
    private val logger: SessionDataLogger
) {

    /**
     * Returns a SENSOR_GAIN_COMMAND entry that holds gain and reference together as a
     * ZalleNiaConfiguration.
     */
    suspend operator fun invoke(gain: Int, reference: Int): SessionDataLog {
        return SessionDataLog(
            mandatorySessionDataLog = logger.buildLogEntry(
                state = SessionDataLogState.SENSOR_GAIN_COMMAND
            ),
            zalleNiaConfiguration = ZalleNiaConfiguration(gain = gain, reference = reference)
        )
    }
}
