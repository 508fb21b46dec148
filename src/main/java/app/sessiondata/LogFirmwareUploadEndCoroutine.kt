/*
 * Returns a session data log for the FIRMWARE_UPLOAD_END state, with the supplied firmware version
 * attached as is.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

suspend fun SessionDataLogger.logFirmwareUploadEnd(firmwareVersion: String) = SessionDataLog(
    mandatorySessionDataLog = buildLogEntry(SessionDataLogState.FIRMWARE_UPLOAD_END),
    firmwareVersion = firmwareVersion
)
