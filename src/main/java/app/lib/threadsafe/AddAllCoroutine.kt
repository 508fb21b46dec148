/*
 * Blocks the calling thread until the list's suspending addAll finishes.
 */
package app.lib.threadsafe

import kotlinx.coroutines.runBlocking

internal fun SuspendList<Any>.runBlockingAddAll(items: List<Any>) {
    return runBlocking { addAll(items) }
}
