package timer

import kotlinx.coroutines.Job

/** Stops a running timer and reports the time it is reset to. */
fun resetTimer(elapsedMs: Long, timer: Job?, onReset: ((Long) -> Unit)?) {
    timer?.cancel()
    onReset?.invoke(elapsedMs)
}
