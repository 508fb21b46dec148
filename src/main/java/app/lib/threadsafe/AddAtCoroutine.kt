/*
 * Blocks the calling thread until the list's suspending addAt call returns.
 */
package app.lib.threadsafe

import kotlinx.coroutines.runBlocking

internal fun SuspendList<Any>.runBlockingAddAt(value: Double) {
    return runBlocking { addAt(value) }
}
