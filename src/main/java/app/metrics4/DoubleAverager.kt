/*
 * Keeps a running sum over the most recent windowSize doubles under a lock, so average divides
 * that sum by the sample count without rescanning the list.
 */
package app.metrics4

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class DoubleAverager(var windowSize: Int) {

    val lock = ReentrantLock()
    val values = ArrayList<Double>()

    var sum: Double = 0.0

    fun add(double: Double) {
        lock.withLock {
            sum += double
            values.add(double)

            // Throw away old samples.
            if (values.size > windowSize) {
                // For example, with windowSize 2, adding 1, 2 and 3 leaves [2, 3] with sum 5.
                sum -= values.removeAt(0)
            }
        }
    }

    fun reset() {
        lock.withLock {
            values.clear()
            sum = 0.0
        }
    }

    fun average(): Double {
        lock.withLock {
            // An empty window averages to 0.0 instead of dividing by zero.
            if (values.isEmpty()) {
                return 0.0
            }
            return sum / values.size
        }
    }
}
