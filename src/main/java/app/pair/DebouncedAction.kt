package app.pair

import S0.s0_2
import android.os.SystemClock

class DebouncedAction(private val lastClick: s0_2, private val action: () -> Unit) :
    () -> Unit {

    override fun invoke() {
        val currentTime = SystemClock.elapsedRealtime()
        // Calls within 300 ms of the previous one are ignored
        if (currentTime - lastClick.k() > 300) {
            action()
        }
        // Ignored calls also update the timestamp, so steady repeated taps keep extending the
        // quiet window.
        lastClick.w(currentTime)
    }
}
