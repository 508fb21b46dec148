/*
 * Turns an authorization callback into the resumption of a waiting coroutine. The adapter then
 * removes itself from the authorizer's listeners while holding the authorizer's monitor.
 */
package app.fitbit

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import app.result.Result2

class ListenerAdapter(
    private val continuation: CancellableContinuation<Result2<Unit>>,
    private val authorizer: FitbitAuthorizer
) : AuthResultListener {

    override fun onAuthResult(authResult: Result2<Unit>) {
        logger.info("authentication result: $authResult")
        continuation.resume(authResult)
        synchronized(authorizer) {
            authorizer.listeners.remove(this)
        }
    }
}
