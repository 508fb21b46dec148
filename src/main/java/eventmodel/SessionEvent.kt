package eventmodel

import com.talratix.guarda.member.app.unified.lib.session.EventType

/**
 * An event of an exercise session, handed to SessionEventHandler. A null timestampMs is stamped
 * with the current time when the handler receives the event.
 */
abstract class SessionEvent(val type: EventType?) {
    abstract val timestampMs: Long?
}
