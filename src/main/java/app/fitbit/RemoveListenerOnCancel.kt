/*
 * Removes the adapter from the authorizer's listeners whatever the cause, locking as
 * ListenerAdapter does.
 */
package app.fitbit

class RemoveListenerOnCancel(
    private val authorizer: FitbitAuthorizer,
    private val listener: ListenerAdapter
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(authorizer) {
            authorizer.listeners.remove(listener)
        }
    }
}
