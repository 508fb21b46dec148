/*
 * Tracks the minimum, maximum and latest value over a sliding window of the last capacity floats.
 * Each push appends to recent and prunes two monotonic lists: byMinimum stays nondecreasing, so
 * its front is the smallest value in the window, and byMaximum stays nonincreasing, so its front
 * is the largest. evictOldest keeps the lists consistent by removing the oldest sample from the
 * front of each ordered list only when it is that same sample. Samples compare by identity, so
 * equal floats stay distinct entries.
 */
package app.metrics4

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class FloatWindowTracker<E : Comparable<E>>(val capacity: Int) {
    val lock = ReentrantLock()
    val byMinimum = mutableListOf<Sample<E>>()
    val byMaximum = mutableListOf<Sample<E>>()
    val recent = mutableListOf<Sample<E>>()

    fun push(value: Float) {
        lock.withLock {
            val sample = Sample<E>(value)
            // Drop samples that can no longer be the window's minimum or maximum.
            byMinimum.removeAll { it.value > value }
            byMaximum.removeAll { it.value < value }
            byMinimum.add(sample)
            byMaximum.add(sample)
            // The oldest sample is evicted before the new one is appended, so recent never holds
            // more than capacity samples.
            if (recent.size >= capacity) {
                evictOldest()
            }
            recent.add(sample)
        }
    }

    fun evictOldest() {
        lock.withLock {
            val removedOld = recent.removeAt(0)
            // Both lists keep push order, so the oldest sample can only sit at the front, unless
            // it was already pruned.
            if (byMinimum.first() == removedOld) {
                byMinimum.removeAt(0)
            }
            if (byMaximum.first() == removedOld) {
                byMaximum.removeAt(0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun minimum(): E? {
        lock.withLock {
            // The front of byMinimum is the smallest value still in the window.
            return if (byMinimum.isEmpty()) null else byMinimum.first().value as E
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun maximum(): E? {
        lock.withLock {
            return if (byMaximum.isEmpty()) null else byMaximum.first().value as E
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun latest(): E? {
        lock.withLock {
            return if (recent.isEmpty()) null else recent.last().value as E
        }
    }

    fun clear() {
        lock.withLock {
            byMinimum.clear()
            byMaximum.clear()
            recent.clear()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatWindowTracker<*>) return false

        return capacity == other.capacity && byMinimum == other.byMinimum && byMaximum == other.byMaximum
    }

    override fun hashCode(): Int {
        return arrayOf<Any>(capacity, byMaximum, byMinimum).contentHashCode()
    }

    class Sample<T : Comparable<T>>(
        val value: Float
    ) {
        override fun equals(other: Any?): Boolean {
            return this === other
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }
}
