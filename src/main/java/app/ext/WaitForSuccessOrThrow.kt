package app.ext

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> waitForSuccessOrThrow(
    flow: Flow<Result2<T>>,
): T {
    // Waits for the first result that is no longer loading.
    val result = flow.first { it !is Result2.Loading }
    // A non-success result throws here. If the flow ends while still loading, first throws
    // NoSuchElementException instead.
    if (result !is Result2.Success) throw IllegalStateException("Result is not a success: $result")
    return result.data
}
