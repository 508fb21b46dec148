/*
 * Blocks until the list's suspending removeAt finishes, then returns its possibly null result.
 */
package app.lib.threadsafe

import kotlinx.coroutines.runBlocking

internal fun SuspendList<Any>.runBlockingRemoveAt(): Any? {
    return runBlocking { removeAt() }
}
