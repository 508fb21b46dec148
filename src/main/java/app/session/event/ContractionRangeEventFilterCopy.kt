/*
 * Performs the same filtering as ContractionRangeEventFilterBlock, but is bound to one store at
 * construction, so filter() takes no arguments.
 */
package app.session.event

import app.lib.threadsafe.ThreadSafeList
import com.talratix.guarda.member.app.unified.lib.session.SessionEvent2
import kotlinx.coroutines.sync.withLock

class ContractionRangeEventFilterCopy(val store: ThreadSafeList<SessionEvent2>) {

    suspend fun filter(): List<CalibrationContractionRangeEvent> {
        val list = mutableListOf<CalibrationContractionRangeEvent>()
        // Suspends until the mutex is free. The result is filled while the lock is held and is
        // empty when the store holds no contraction range events.
        store.mutex.withLock {
            store.items.forEach { element ->
                if (element is CalibrationContractionRangeEvent) {
                    list += element
                }
            }
        }
        return list
    }

}
