package app.share

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.max

/**
 * A length of Long.MAX_VALUE means the timer effectively never finishes. It ticks once a second.
 */
class ElapsedCountUpTimer : CountDownTimer(Long.MAX_VALUE, 1000) {
    val elapsedState = MutableStateFlow(0L)
    var paused = false

    // One second less than the counted time, never negative
    val elapsedMillis get() = max(elapsedState.value - 1000, 0L)

    override fun onFinish() { /* no-op */ }

    override fun onTick(millisUntilFinished: Long) {
        // While paused the timer keeps ticking, but the count stays where it is.
        if (!paused) elapsedState.value += 1000
    }
}
