package app.ext

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

// Waits up to one second for the first non-null value.
suspend fun <T : Any> StateFlow<T?>.getOrWait(): T = withTimeout(1000L){
    // Returns at once if a value is already set, otherwise throws TimeoutCancellationException
    // after 1000 ms.
    filterNotNull().first()
}
