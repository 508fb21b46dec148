/*
 * Arms a 90-minute timeout per work token that calls the callback's onTimeout unless cancel comes
 * first. The lock guards only the token-to-runnable map, and the scheduler calls run outside it.
 */
package app.scheduling2

import scheduling.RunnableScheduler
import work.unfinished.WorkCallback
import work.unfinished.WorkToken
import java.util.concurrent.TimeUnit

internal class TokenTimeoutScheduler(
    private val runnableScheduler: RunnableScheduler,
    private val callback: WorkCallback
) {

    private val lock = Any()
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    private val pendingRunnables = mutableMapOf<WorkToken, Runnable>()

    fun cancel(token: WorkToken) {
        val pendingRunnable = synchronized(lock) {
            pendingRunnables.remove(token)
        }
        if (pendingRunnable != null) {
            runnableScheduler.cancel(pendingRunnable)
        }
    }

    fun schedule(token: WorkToken) {
        val runnable = Runnable { callback.onTimeout(token) }
        synchronized(lock) {
            // Scheduling the same token twice replaces its entry, so cancel afterwards reaches
            // only the newer runnable.
            pendingRunnables[token] = runnable
        }
        runnableScheduler.schedule(runnable, timeoutMillis)
    }
}
