/*
 * Copies every CalibrationContractionRangeEvent out of a shared event list into a new list,
 * keeping the stored order.
 */
package app.session.event

import app.lib.threadsafe.ThreadSafeList
import com.talratix.guarda.member.app.unified.lib.session.SessionEvent2
import kotlinx.coroutines.sync.withLock

object ContractionRangeEventFilterBlock {
    suspend fun filter(store: ThreadSafeList<SessionEvent2>): List<CalibrationContractionRangeEvent> {
        val list = mutableListOf<CalibrationContractionRangeEvent>()
        // Scans under the store's mutex so that writers taking the same lock cannot change items
        // mid-scan. The caller receives a separate list that it can read after the lock is
        // released.
        store.mutex.withLock {
            store.items.forEach {
                if (it is CalibrationContractionRangeEvent) {
                    list += it
                }
            }
        }
        return list
    }

}
