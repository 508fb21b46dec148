/*
 * Runs block up to maxAttempts times and returns the first Success; the last attempt's result is
 * returned whatever it is. If maxAttempts is zero or less, block still runs once.
 */
package app.cv.session

import api.ApiResult
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun retryWithBackoff(
    maxAttempts: Int,
    initialDelayMs: Long,
    backoffMultiplier: Double,
    block: suspend () -> ApiResult<*>,
): ApiResult<*> {
    var currentDelay = initialDelayMs
    repeat(maxAttempts - 1) { attempt ->
        currentCoroutineContext().ensureActive()
        val result = block()
        if (result is ApiResult.Success) return result

        delay(currentDelay)
        // For example, 1000 ms with a multiplier of 2.0 waits 1000, 2000, 4000, 8000, then 10000
        // ms.
        currentDelay = (currentDelay * backoffMultiplier).toLong().coerceAtMost(10000L)
    }
    // Final attempt
    return block()
}
