/*
 * Builds the session log entry for the start of a firmware upload. It pairs the logger's mandatory
 * entry for that state with the firmware version fixed at construction.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

class FirmwareUploadStartLogCoroutine(
    private val logger: SessionDataLogger,
    private val firmwareVersion: String
) {

    suspend operator fun invoke(): SessionDataLog {
        return SessionDataLog(mandatorySessionDataLog = logger.buildLogEntry(state = SessionDataLogState.FIRMWARE_UPLOAD_START),
            firmwareVersion = firmwareVersion)
    }
}
