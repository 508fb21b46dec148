/*
 * Turns the Sendbird connect callback into a ConnectResult for the waiting coroutine, chosen only
 * by whether an exception arrived.
 */
package sendbird

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.user.User
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SendbirdConnectHandler(
    private val continuation: CancellableContinuation<ConnectResult>
) : ConnectHandler {
    override fun onConnected(user: User?, e: SendbirdException?) {
        // Skips resuming once the continuation is no longer active, such as after cancellation.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resume(ConnectResult.Failed)
        } else {
            continuation.resume(ConnectResult.Success)
        }
    }
}
