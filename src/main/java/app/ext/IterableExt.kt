/*
 * Runs the block on every element concurrently, one child coroutine each, and returns the results
 * in input order after all finish.
 */
package app.ext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <T, R> Iterable<T>.asyncAwaitMap(
  context: CoroutineContext = EmptyCoroutineContext,
  block: suspend CoroutineScope.(T) -> R
): List<R> = coroutineScope {
  map {
    // If any block fails, coroutineScope cancels the other children and rethrows.
    async(context) { block(it) }
  }.awaitAll()
}
