/*
 * Declares a single completion callback with no arguments and no result.
 */
package app.callbacks3

interface SyncCallback {

    fun onComplete()
}
