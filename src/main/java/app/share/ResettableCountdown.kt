/*
 * Runs a countdown that can be stopped and restarted where it left off. Each start builds a new
 * ResettableTimer from the previous timer's remainingMillis. That value is updated on every 20 ms
 * tick and set to zero on finish. The callbacks are read from the outer object at each tick, so
 * they can be set or changed after construction.
 */
package app.share

import android.os.CountDownTimer

class ResettableCountdown(val durationMillis: Long) {
    var running = false
    var timer = ResettableTimer(this, durationMillis)

    var onTick: ((Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    fun start() {
        // Once the timer has finished, remainingMillis is 0, so start does nothing from then on.
        if (!running && timer.remainingMillis > 0) {
            timer = ResettableTimer(this, timer.remainingMillis)
            timer.start()
            running = true
        }
    }

    fun stop() {
        if (running) {
            timer.cancel()
            running = false
        }
    }

    class ResettableTimer(
        val countdown: ResettableCountdown,
        millis: Long
    ) : CountDownTimer(millis, 20) {
        var remainingMillis = millis

        override fun onTick(millisUntilFinished: Long) {
            remainingMillis = millisUntilFinished
            countdown.onTick?.invoke(millisUntilFinished)
        }

        override fun onFinish() {
            remainingMillis = 0
            countdown.onFinish?.invoke()
        }
    }
}
