/*
 * Same wait-then-run step, except that the action may itself suspend.
 */
package app.pair

import kotlinx.coroutines.delay

class DelayedSuspendActionCoroutine(private val delayMillis: Long, private val action: suspend () -> Unit) {
    suspend operator fun invoke() {
        delay(delayMillis)
        action()
    }
}
