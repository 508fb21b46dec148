/*
 * Lets non-coroutine code call a SuspendList by blocking the calling thread until each suspend
 * call finishes.
 */
package app.lib.threadsafe

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

internal fun <T> SuspendList<T>.runBlockingToList(): List<T> =
    runBlocking(EmptyCoroutineContext) { toList() }

internal fun <T> SuspendList<T>.runBlockingAdd(element: T) {
    runBlocking { add(element) }
}

internal fun <T> SuspendList<T>.runBlockingClear() {
    runBlocking { clear() }
}
