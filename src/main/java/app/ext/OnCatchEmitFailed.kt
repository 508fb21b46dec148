package app.ext

import app.chipper2.EventLogger
import app.result.ApiResultFailed
import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun <T> FlowCollector<Result2<T>>.onCatchEmitFailed(t: Throwable) {
    EventLogger.error(message = "flow failed with exception: ${t.message}", throwable = t)
    // Only the message, which may be null, goes downstream; the throwable is only logged.
    emit(ApiResultFailed(t.message))
}
