/*
 * Bridges a Guava ListenableFuture to a suspended coroutine: when run, it moves the future's
 * outcome into the CancellableContinuation. A cancelled future cancels the continuation, and a
 * failed one resumes it with the underlying cause. A successful one resumes it with the value.
 */
package work.unfinished

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FutureToContinuation<T>(
    private val future: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
            return
        }

        try {
            // uninterruptible retries get() after an InterruptedException, so only an
            // ExecutionException reaches the catch below.
            continuation.resume(uninterruptible { future.get() })
        } catch (e: ExecutionException) {
            val cause = e.cause!!
            continuation.resumeWithException(cause)
        }
    }
}

/**
 * Runs [block] again each time it is interrupted and restores the thread's interrupt flag
 * once it has returned or thrown.
 */
private inline fun <R> uninterruptible(block: () -> R): R {
    var interrupted = false
    try {
        while (true) {
            try {
                return block()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}
