// Stand-in for the Sendbird Chat SDK (not served): a scheduler whose pending jobs can all be cancelled at once.
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class ClearableScheduledExecutorService(threadNamePrefix: String) {
    private val executor = NamedExecutors.newSingleThreadScheduledExecutor(threadNamePrefix)
    private val jobs = mutableListOf<Future<*>>()

    private fun add(future: Future<*>): Future<*> {
        synchronized(jobs) {
            jobs.removeAll { it.isDone }
            jobs.add(future)
        }
        return future
    }

    fun execute(block: () -> Unit): Future<*> = add(executor.submit(block))

    fun schedule(runnable: Runnable, delay: Long, unit: TimeUnit): Future<*> = add(executor.schedule(runnable, delay, unit))

    fun cancelAllJobs() {
        synchronized(jobs) {
            jobs.forEach { it.cancel(false) }
            jobs.clear()
        }
    }
}
