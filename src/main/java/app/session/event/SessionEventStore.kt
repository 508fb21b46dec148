/*
 * Holds a session's mutex-guarded event list, which the filter classes scan, plus an untyped cache
 * that defaults to NullSupplier.
 */
package app.session.event

import app.lib.threadsafe.ThreadSafeList
import com.talratix.guarda.member.app.unified.lib.session.SessionEvent2

class SessionEventStore(val cache: Any? = NullSupplier) {
    val events = ThreadSafeList<SessionEvent2>()
}
