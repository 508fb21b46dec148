/*
 * Returns a session data log holding only the mandatory entry for the sensor dynamic gain command
 * state.
 */
package app.sessiondata

import app.sensor.SessionDataLog
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

suspend fun SessionDataLogger.logEnablePodDynamicGainSuccess() = SessionDataLog(
    mandatorySessionDataLog = buildLogEntry(SessionDataLogState.SENSOR_DYNAMIC_GAIN_COMMAND)
)
