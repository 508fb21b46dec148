/*
 * Instance form of RelaxEventFilterBlock that is tied to one store and returns that store's relax
 * events in stored order.
 */
package app.session.event

import app.lib.threadsafe.ThreadSafeList
import com.talratix.guarda.member.app.unified.lib.session.SessionEvent2
import kotlinx.coroutines.sync.withLock

class RelaxEventFilterCopy(val store: ThreadSafeList<SessionEvent2>) {

    suspend fun filter(): List<CalibrationRelaxEvent> {
        val list = mutableListOf<CalibrationRelaxEvent>()
        // Waits for the mutex before reading items, and an empty store yields an empty list.
        store.mutex.withLock {
            store.items.forEach { element ->
                if (element is CalibrationRelaxEvent) {
                    list += element
                }
            }
        }
        return list
    }

}
