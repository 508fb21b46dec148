/*
 * Completion handler that passes the deferred object's outcome to a CallbackToFutureAdapter
 * completer, so the bridged future ends the same way.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import coroutines.AppSharedPreferences
import java.util.concurrent.CancellationException

internal class FutureCompletionCallback(
    private val completer: CallbackToFutureAdapter.Completer<Any>,
    private val deferred: AppSharedPreferences,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        when {
            // A CancellationException becomes a cancelled future, not a failure; any other
            // throwable fails it; null means success, so the completed value is read.
            throwable != null -> when (throwable) {
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(throwable)
            }
            else -> completer.set(deferred.getCompleted())
        }
    }
}
