/*
 * Logs an exception caught in a flow, then emits the shared fallback result instead of its
 * message.
 */
package app.ext

import app.result.ApiResultFallback
import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <T> FlowCollector<Result2<T>>.onCatchEmitUnknown(t: Throwable) {
    logger.error(message = "flow failed with exception: ${t.message}", throwable = t)
    emit(ApiResultFallback)
}
