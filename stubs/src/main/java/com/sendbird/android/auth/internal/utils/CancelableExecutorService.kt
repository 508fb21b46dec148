// Stand-in for the Sendbird Chat SDK (not served): an executor that remembers the futures of
// the tasks submitted to it, so that all still pending can be cancelled at once.
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

open class CancelableExecutorService(
    protected val executorService: ExecutorService
) : ExecutorService by executorService {
    val futures: MutableList<Future<*>> = mutableListOf()

    override fun <T> submit(task: Callable<T>?): Future<T> {
        val future = executorService.submit(task)
        synchronized(futures) {
            futures.removeAll { it.isDone }
            futures.add(future)
        }
        return future
    }

    /** How many submitted tasks have not finished yet. */
    fun count(): Int = synchronized(futures) { futures.count { !it.isDone } }

    fun cancelAll(interrupt: Boolean) {
        synchronized(futures) {
            futures.forEach { it.cancel(interrupt) }
            futures.clear()
        }
    }

    companion object {
        fun newSingleThreadExecutor(threadNamePrefix: String): CancelableExecutorService =
            CancelableExecutorService(Executors.newSingleThreadExecutor(NamedThreadFactory(threadNamePrefix)))
    }
}
