package work.unfinished

import androidx.work.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

/**
 * Retry predicate for the unfinished work check: logs the failure, waits 30 seconds per attempt
 * (capped at [WorkListenerConstants.maxDelayMillis]) and always retries.
 */
internal suspend fun FlowCollector<*>.unfinishedWorkCheckLambda(
    err: Throwable,
    retryCount: Long
): Boolean {
    Logger.get().debug(WorkListenerConstants.logTag, "Cannot check for unfinished work", err)
    // Attempt 0 retries at once and attempt 3 waits 90 000 ms. From attempt 120 on, the wait stays
    // at the one-hour cap.
    val backoff = min(retryCount * 30000, WorkListenerConstants.maxDelayMillis)

    delay(backoff)

    // Returning true on every failure means the flow is retried without end.
    return true
}
