/*
 * Runs one of two jobs, picked by height: 0 reports a timeout to the billing service and then to
 * its listener, and any other value passes a future's outcome to a waiting coroutine. subject and
 * receiver are cast differently in each branch, so they must match it.
 */
package billing

import com.google.android.gms.internal.play_billing.zzie
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation

class TaskRunner(
    val height: Int,
    val subject: Any,
    val receiver: Any
) : Runnable {

    override fun run() {
        when (this.height) {
            0 -> {
                val client = subject as BillingService
                val listener = receiver as com.revenuecat.purchases.google.usecase.c_2
                val reason = zzie.EXECUTE_ASYNC_TIMEOUT
                val timeoutResponse = com.android.billingclient.api.c_2.k
                client.reportResult(13, timeoutResponse, reason)
                listener.a(timeoutResponse, null)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = receiver as CancellableContinuation<Any?>
                val future = subject as com.google.common.util.concurrent.o
                // A cancelled future is not read; the coroutine sees cancellation instead of an
                // exception.
                if (future.isCancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(
                            Result.success(androidx.concurrent.futures.a_2.getUninterruptibly(future))
                        )
                    } catch (exception: ExecutionException) {
                        // The ExecutionException wrapper is dropped, so the coroutine resumes with
                        // the underlying failure.
                        val cause = exception.cause!!
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
        }
    }
}
