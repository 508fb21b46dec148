/*
 * Adapts the Sendbird push-token registration callback to a suspended coroutine, resuming its
 * continuation once with a PushTokenResult2 mapped from the error and the status.
 */
package notification.push

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.push.PushTokenRegistrationStatus
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PushTokenRegistrationHandler(private val continuation: CancellableContinuation<PushTokenResult2>) : PushTokenWithStatusHandler {
    override fun onRegistered(status: PushTokenRegistrationStatus?, e: SendbirdException?) {
        // Skips cancelled or already resumed continuations, since resuming a second time would
        // throw.
        if (continuation.isActive) {
            // With no error, a null or unlisted status leaves the continuation suspended.
            when {
                // An error wins over the status, giving Failed even when status is SUCCESS.
                e != null -> continuation.resume(PushTokenResult2.Failed)
                else -> when (status) {
                    PushTokenRegistrationStatus.PENDING -> continuation.resume(PushTokenResult2.Pending)
                    PushTokenRegistrationStatus.ERROR -> continuation.resume(PushTokenResult2.Failed)
                    PushTokenRegistrationStatus.SUCCESS -> continuation.resume(PushTokenResult2.Success)
                    else -> {}
                }
            }
        }
    }
}
