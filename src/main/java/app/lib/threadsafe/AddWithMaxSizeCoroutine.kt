/*
 * Blocks the calling thread while the list's suspending addWithMaxSize runs with the given limit.
 */
package app.lib.threadsafe

import kotlinx.coroutines.runBlocking

internal fun SuspendList<Any>.runBlockingAddWithMaxSize(value: Double, maxSize: Int) {
    return runBlocking { addWithMaxSize(value, maxSize) }
}
