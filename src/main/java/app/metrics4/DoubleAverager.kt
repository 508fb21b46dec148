package app.metrics4

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Running sum over the newest windowSize samples; sum changes only under the lock.
 */
class DoubleAverager(private val windowSize: Int) {

    private val lock = ReentrantLock()
    private val samples = ArrayList<Double>()

    var sum: Double = 0.0
        private set

    fun add(double: Double) {
        lock.withLock {
            sum += double
            samples.add(double)

            // Throw away old samples.
            if (samples.size > windowSize) {
                // Subtracting the evicted sample keeps sum equal to the window's total.
                sum -= samples.removeAt(0)
            }
        }
    }

    fun reset() {
        lock.withLock {
            samples.clear()
            sum = 0.0
        }
    }

    fun average(): Double {
        lock.withLock {
            if (samples.isEmpty()) {
                // An empty window averages to 0.0 rather than dividing by zero.
                return 0.0
            }
            return sum / samples.size
        }
    }
}
