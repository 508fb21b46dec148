/*
 * Returns a session data log for the FIRMWARE_UPDATE_START state, with the given firmware version
 * string attached unchanged.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

suspend fun SessionDataLogger.logFirmwareUpdateStart(firmwareVersion: String) = SessionDataLog(
    mandatorySessionDataLog = buildLogEntry(SessionDataLogState.FIRMWARE_UPDATE_START),
    firmwareVersion = firmwareVersion
)
