package locking

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A first-in, first-out list guarded by its own lock. Callers that read or change several items at
 * once take the lock themselves.
 */
class QueueLock<T> {
    val lock = ReentrantLock()
    val items = ArrayList<T>()

    fun enqueue(item: T) {
        lock.withLock { items.add(item) }
    }

    fun isNotEmpty(): Boolean = lock.withLock { items.isNotEmpty() }

    /** Takes the oldest item, or null when the queue is empty. */
    fun poll(): T? = lock.withLock { items.removeFirstOrNull() }

    /** Empties the queue. */
    fun clear() {
        lock.withLock { items.clear() }
    }
}
