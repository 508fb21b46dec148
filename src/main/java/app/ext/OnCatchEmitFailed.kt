/*
 * Handles an exception caught in a flow by logging it and emitting a failed result built from its
 * message, which can be null.
 */
package app.ext

import app.result.Failed as ApiResultFailed
import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun <T> FlowCollector<Result2<T>>.onCatchEmitFailed(t: Throwable) {
    logger.error(message = "flow failed with exception: ${t.message}", throwable = t)
    emit(ApiResultFailed(t.message))
}
