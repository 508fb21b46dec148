package app.session.event

import app.lib.threadsafe.ThreadSafeList
import com.talratix.guarda.member.app.unified.lib.session.SensorMeasurement

/**
 * The sensor measurements of the running exercise, from which the session metrics are computed.
 * clock gives the current time in milliseconds.
 */
class SessionEventWindow(val clock: () -> Long) {
    val events = ThreadSafeList<SensorMeasurement>()
}
