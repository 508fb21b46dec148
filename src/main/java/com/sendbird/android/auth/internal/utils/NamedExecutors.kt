package com.sendbird.android.auth.internal.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Every method builds a fresh NamedThreadFactory, so numbering restarts at 0 per executor. Two
 * executors sharing a prefix produce duplicate thread names.
 */
object NamedExecutors {
    /**
     *
     * @param threadNamePrefix Prefix of new thread names.
     * Thread names are composed of prefix + increasing thread ID created by this [ThreadFactory].
     * e.g. Thread names will be "*ThreadNamePrefix*-0", "*ThreadNamePrefix*-1", ...
     */
    fun newCachedThreadPool(threadNamePrefix: String): ExecutorService =
        Executors.newCachedThreadPool(
            NamedThreadFactory(
                prefix = threadNamePrefix
            )
        )

    fun newCancelableSingleThreadExecutor(threadNamePrefix: String): CancelableExecutorService =
        CancelableExecutorService.newSingleThreadExecutor(threadNamePrefix)

    /**
     * nThreads must be positive, or Executors.newFixedThreadPool throws IllegalArgumentException.
     */
    fun newFixedThreadPool(nThreads: Int, threadNamePrefix: String): ExecutorService =
        Executors.newFixedThreadPool(
            nThreads,
            NamedThreadFactory(prefix = threadNamePrefix)
        )

    fun newSingleThreadExecutor(threadNamePrefix: String): ExecutorService =
        Executors.newSingleThreadExecutor(
            NamedThreadFactory(prefix = threadNamePrefix)
        )

    fun newSingleThreadScheduledExecutor(
        threadNamePrefix: String
    ): ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(
        NamedThreadFactory(prefix = threadNamePrefix)
    )
}
