/*
 * Copies every CalibrationRelaxEvent out of a shared event list into a new list, keeping the
 * stored order.
 */
package app.session.event

import app.lib.threadsafe.ThreadSafeList
import com.talratix.guarda.member.app.unified.lib.session.SessionEvent2
import kotlinx.coroutines.sync.withLock

object RelaxEventFilterBlock {
    suspend fun filter(store: ThreadSafeList<SessionEvent2>): List<CalibrationRelaxEvent> {
        val list = mutableListOf<CalibrationRelaxEvent>()
        // Scanning under the store's mutex gives a consistent snapshot against writers that use
        // the same lock.
        store.mutex.withLock {
            store.items.forEach {
                if (it is CalibrationRelaxEvent) {
                    list += it
                }
            }
        }
        return list
    }

}
