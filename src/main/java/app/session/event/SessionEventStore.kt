package app.session.event

import app.lib.threadsafe.ThreadSafeList
import unnamed.MeasureCache
import com.talratix.guarda.member.app.unified.lib.session.SessionEvent2

/**
 * The default is the NullSupplier object, not null itself.
 */
class SessionEventStore(cache: Any? = NullSupplier) : MeasureCache(cache) {
    val events = ThreadSafeList<SessionEvent2>()
}
