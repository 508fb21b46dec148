/*
 * Reports emptiness by blocking the calling thread on the list's suspending isEmpty.
 */
package app.lib.threadsafe

import kotlinx.coroutines.runBlocking

internal fun SuspendList<Any>.runBlockingIsEmpty(): Boolean {
    return runBlocking { isEmpty() }
}
