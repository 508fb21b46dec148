package app.ext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Runs transform on every item at once on the dispatcher and returns the results in list order. */
suspend fun <T, R> List<T>.mapAsync(dispatcher: CoroutineDispatcher, transform: suspend (T) -> R): List<R> =
    coroutineScope { map { async(dispatcher) { transform(it) } }.awaitAll() }
