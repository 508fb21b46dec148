/*
 * Makes a countdown pausable by replacing its CallbackCountdownTimer. pause cancels the current
 * timer and stores the time left, measured against the wall clock. resume starts a new timer for
 * that remainder, using the callbacks saved by start. cancel and pause do nothing until start has
 * run, and resume does nothing until pause has stored a positive remainder.
 */
package app.share

class PausableCountdown() {
    var remainingMillis = 0L
    lateinit var pausableCountdownTimer: CallbackCountdownTimer
    lateinit var pausableCountdownTimerDoOnTick: (Long) -> Unit
    lateinit var pausableCountdownTimerDoOnFinish: () -> Unit

    fun start(
        initialMillis: Long,
        intervalMillis: Long = 10,
        doOnTick: (Long) -> Unit = {},
        doOnFinish: () -> Unit = {},
    ) {
        this.pausableCountdownTimerDoOnTick = doOnTick
        this.pausableCountdownTimerDoOnFinish = doOnFinish
        val timer = CallbackCountdownTimer(initialMillis, intervalMillis, doOnTick, doOnFinish)
        pausableCountdownTimer = timer
        timer.tickedMillis = System.currentTimeMillis()
        timer.start()
    }

    fun cancel() {
        if (::pausableCountdownTimer.isInitialized) {
            pausableCountdownTimer.cancel()
        }
    }

    fun pause() {
        if (::pausableCountdownTimer.isInitialized) {
            val timer = pausableCountdownTimer
            timer.cancel()
            // For example, a 5000 ms timer paused 1800 ms after it started leaves 3200. After a
            // resume, totalMillis and tickedMillis describe the new timer, so the next pause
            // measures from the resume. Pausing after the timer has run out gives zero or less,
            // which resume ignores.
            remainingMillis = timer.totalMillis - (System.currentTimeMillis() - timer.tickedMillis)
        }
    }

    fun resume() {
        if (remainingMillis > 0) {
            val timer = CallbackCountdownTimer(remainingMillis, 10, pausableCountdownTimerDoOnTick, pausableCountdownTimerDoOnFinish)
            pausableCountdownTimer = timer
            timer.tickedMillis = System.currentTimeMillis()
            timer.start()
            // Cleared so that a second resume without a pause in between does nothing.
            remainingMillis = 0
        }
    }
}
