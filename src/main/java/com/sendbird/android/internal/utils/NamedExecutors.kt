/*
 * Builds standard java.util.concurrent executors whose threads come from a NamedThreadFactory, so
 * thread names carry the given prefix. The cancelable variant delegates to
 * CancelableExecutorService with the same prefix instead. Each call creates a new factory, so
 * thread numbering restarts at 0 for every executor.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.auth.internal.utils.CancelableExecutorService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object NamedExecutors {
    fun newCachedThreadPool(threadNamePrefix: String): ExecutorService =
        Executors.newCachedThreadPool(NamedThreadFactory(threadNamePrefix))

    fun newCancelableSingleThreadExecutor(threadNamePrefix: String) =
        CancelableExecutorService.newSingleThreadExecutor(threadNamePrefix)

    fun newFixedThreadPool(nThreads: Int, threadNamePrefix: String): ExecutorService =
        Executors.newFixedThreadPool(nThreads, NamedThreadFactory(threadNamePrefix))

    fun newSingleThreadExecutor(threadNamePrefix: String): ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory(threadNamePrefix))

    fun newSingleThreadScheduledExecutor(threadNamePrefix: String): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(threadNamePrefix))
}
