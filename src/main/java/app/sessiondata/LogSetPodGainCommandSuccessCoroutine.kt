package app.sessiondata

import app.zallenia.ZalleNiaConfiguration
import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

internal class LogSetPodGainCommandSuccessCoroutine(
    private val logger: SessionDataLogger
) {

    /**
     * Returns a SENSOR_GAIN_COMMAND entry that holds podId and gain together as a
     * ZalleNiaConfiguration.
     */
    suspend operator fun invoke(podId: Int, gain: Int): SessionDataLog {
        return SessionDataLog(
            mandatorySessionDataLog = logger.buildLogEntry(
                sessionDataState = SessionDataLogState.SENSOR_GAIN_COMMAND
            ),
            configuration = ZalleNiaConfiguration(podId = podId, gain = gain)
        )
    }
}
