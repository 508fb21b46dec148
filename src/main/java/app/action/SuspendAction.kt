/*
 * Declares a single suspending execute() contract for actions that run inside coroutines.
 */
package app.action

interface SuspendAction {

    suspend fun execute()
}
