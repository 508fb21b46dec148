/*
 * Waits delayMillis in the calling coroutine, then runs the plain action once.
 */
package app.pair

import kotlinx.coroutines.delay

class DelayedActionCoroutine(private val delayMillis: Long, private val action: () -> Unit) {
    suspend operator fun invoke() {
        delay(delayMillis)
        action()
    }
}
