package timing

import android.os.SystemClock

/** Measures the time since start on the elapsed-realtime clock; 0 before it starts. */
class Stopwatch {
    var startTime: Long? = null
        private set

    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun reset() {
        startTime = null
    }

    fun elapsedMs(): Long = startTime?.let { SystemClock.elapsedRealtime() - it } ?: 0L
}
