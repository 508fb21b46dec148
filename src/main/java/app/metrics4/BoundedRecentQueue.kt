/*
 * Keeps only the two most recently added elements, in the order they were added, and takes a lock
 * around each add; equality and hash depend only on the held elements.
 */
package app.metrics4

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class BoundedRecentQueue<E> : Iterable<E> {

    val items = ArrayDeque<E>()
    private val lock = ReentrantLock()

    /**
     * Always returns true.
     */
    fun add(element: E): Boolean {
        lock.withLock {
            // When the queue is full, the oldest element at the front is dropped before the new
            // one is appended, so adding a, b and c leaves [b, c].
            if (items.size >= MAX_ITEMS) {
                items.removeAt(0)
            }

            items.addLast(element)
            return true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BoundedRecentQueue<*>) {
            return false
        }

        if (items != other.items) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + 2
        return result
    }

    /**
     * Iterates the deque directly, without taking the lock.
     */
    override fun iterator(): Iterator<E> {
        return items.iterator()
    }

    companion object {
        private const val MAX_ITEMS = 2
    }
}
