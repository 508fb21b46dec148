/*
 * Guards one mutable list with a coroutine Mutex, so only one operation runs at a time. Each
 * method takes the lock, reads or changes items, then releases the lock.
 */
package app.lib.threadsafe

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ThreadSafeList<T>(initialItems: List<T> = emptyList()) : SuspendList<T> {
    internal val mutex = Mutex()
    internal val items = mutableListOf<T>()

    /**
     * Runs during construction, before any other code can reach the object, so it takes no lock.
     */
    init {
        items.addAll(initialItems)
    }

    override suspend fun add(element: T) {
        mutex.withLock {
            items.add(element)
        }
    }

    override suspend fun addAll(elements: List<T>) {
        mutex.withLock {
            items.addAll(elements)
        }
    }

    override suspend fun addAt(element: T) {
        mutex.withLock {
            items.add(0, element)
        }
    }

    override suspend fun size(): Int = mutex.withLock { items.size }

    override suspend fun addWithMaxSize(element: T, maxSize: Int) {
        // Checked before locking, so a bad maxSize throws IllegalArgumentException and leaves the
        // list unchanged.
        require(maxSize > 0) { "maxSize must be positive, got: $maxSize" }
        mutex.withLock {
            // Drop the oldest entries until there is room for the new one
            while (items.size >= maxSize) {
                // With maxSize 3 and five items, three are removed, so the list holds 3 after the
                // add.
                items.removeFirst()
            }
            items.add(element)
        }
    }

    /**
     * Removes the first element; on an empty list removeAt(0) throws.
     */
    override suspend fun removeAt(): T = mutex.withLock { items.removeAt(0) }

    override suspend fun clear() {
        mutex.withLock {
            items.clear()
        }
    }

    override suspend fun isEmpty(): Boolean = mutex.withLock { items.isEmpty() }

    /**
     * Returns a copy, so callers can iterate it after the lock is released.
     */
    override suspend fun toList(): List<T> = mutex.withLock {
        items.toList()
    }
}
