package utils

import android.os.CountDownTimer

/**
 * One countdown at a time on the main looper: start replaces any running countdown, onTick gets the
 * milliseconds left every interval, and onFinish runs when the time is up. cancel stops it silently.
 */
class CountdownTimer {
    private var timer: CountDownTimer? = null

    fun start(durationMillis: Long, intervalMillis: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        cancel()
        timer = object : CountDownTimer(durationMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) = onTick(millisUntilFinished)

            override fun onFinish() = onFinish()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
