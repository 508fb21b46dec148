/*
 * Averages the most recent 20 durations after ignoring the first warmupRemaining ones. Each kept
 * duration is converted to nanoseconds and added to a running total under a lock, so average only
 * has to divide that total by the number of samples.
 */
package app.metrics4

import com.alnotor.collections.TimeUnit
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class TimeAverager(private var warmupRemaining: Int) {

    private val lock = ReentrantLock()
    private val samples = ArrayList<Long>()
    private var totalNanos = 0L

    fun add(duration: Long, unit: TimeUnit) {
        lock.withLock {
            // Skip the warmup.
            if (warmupRemaining > 0) {
                // Warmup durations are dropped entirely and never count toward the samples or the
                // total.
                warmupRemaining--
                return
            }

            // Add the sample.
            val nanos = TimeUnit.NANOSECONDS.convert(duration, unit)
            totalNanos += nanos
            samples += nanos

            // Throw away old samples.
            if (samples.size > WINDOW_SIZE) {
                // The 21st kept sample pushes out the oldest one, and its nanoseconds are
                // subtracted from the total.
                totalNanos -= samples.removeAt(0)
            }
        }
    }

    fun average(unit: TimeUnit): Long {
        lock.withLock {
            if (samples.isEmpty()) {
                return 0
            }
            // The total is converted to the requested unit first and then divided by the sample
            // count.
            return unit.convert(totalNanos, TimeUnit.NANOSECONDS) / samples.size
        }
    }

    companion object {
        private const val WINDOW_SIZE = 20
    }
}
