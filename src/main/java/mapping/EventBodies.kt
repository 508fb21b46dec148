package mapping

import app.events2.LogEventBody
import app.events2.MBandEventBody
import com.talratix.chipper.LogEvent
import com.talratix.chipper.MBandEvent

/** The stored log events as the remote logger's /v1/logs body lists them. */
internal fun List<LogEvent>.toLogEntries(): List<LogEventBody> = map {
    LogEventBody(
        message = it.message,
        level = it.severity,
        timestamp = it.timestamp,
        date = it.date,
        env = it.env,
        tag = it.tag,
        type = it.logType,
        unit = it.unit,
        userInfo = it.user,
        host = it.host,
        app = it.app,
        attributes = it.metadata,
    )
}

/** The stored band events as the remote logger's /v1/mband/metrics body lists them. */
internal fun List<MBandEvent>.toMBandMetrics(): List<MBandEventBody> = map {
    MBandEventBody(
        eventType = it.eventType,
        timestamp = it.timestamp,
        date = it.date,
        env = it.env,
        unit = it.unit,
        userInfo = it.userInfo,
        host = it.host,
        app = it.appInfo,
        firmware = it.firmware,
        attributes = it.attributes,
    )
}
