/*
 * Returns the list's size by blocking the calling thread on its suspending size call.
 */
package app.lib.threadsafe

import kotlinx.coroutines.runBlocking

internal fun SuspendList<Any>.runBlockingSize(): Int {
    return runBlocking { size() }
}
