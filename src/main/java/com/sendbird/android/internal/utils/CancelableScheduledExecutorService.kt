/*
 * Wraps a ScheduledExecutorService so it can be used through the CancelableExecutorService base
 * while still acting as a full ScheduledExecutorService. Nearly every call goes straight to the
 * wrapped service. Only schedule with a Callable also records the returned ScheduledFuture in the
 * base class's futures collection, under a lock on that collection. The shutdown and shutdownNow
 * overrides stop only the wrapped service.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.auth.internal.utils.CancelableExecutorService
import com.sendbird.android.auth.log.Logger

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class CancelableScheduledExecutorService(
    private val scheduledExecutorService: ScheduledExecutorService
) : CancelableExecutorService(scheduledExecutorService), ScheduledExecutorService {
    /**
     * Adds the future to futures while holding that collection's monitor, so concurrent schedule
     * calls do not modify it at the same time, and returns the same future for chaining.
     */
    private fun <T> addFuture(scheduledFuture: ScheduledFuture<T>): ScheduledFuture<T> {
        synchronized(futures) {
            futures.add(scheduledFuture)
        }
        return scheduledFuture
    }

    companion object {
        /**
         * Builds the wrapper around the single-thread scheduled executor that NamedExecutors
         * creates with the given thread name prefix.
         */
        fun newSingleThreadScheduledExecutor(threadNamePrefix: String) =
            CancelableScheduledExecutorService(
                NamedExecutors.newSingleThreadScheduledExecutor(threadNamePrefix)
            )
    }

    override fun awaitTermination(timeout: Long, unit: TimeUnit) =
        scheduledExecutorService.awaitTermination(timeout, unit)

    override fun execute(command: Runnable) {
        scheduledExecutorService.execute(command)
    }

    override fun <T> invokeAll(tasks: Collection<Callable<T>>) =
        scheduledExecutorService.invokeAll(tasks)

    override fun <T> invokeAny(tasks: Collection<Callable<T>>) =
        scheduledExecutorService.invokeAny(tasks)

    override fun isShutdown() = scheduledExecutorService.isShutdown

    override fun isTerminated() = scheduledExecutorService.isTerminated

    /**
     * Runnable scheduling, like the fixed-rate and fixed-delay variants, is not added to futures,
     * so only Callable schedules are tracked.
     */
    override fun schedule(command: Runnable?, delay: Long, unit: TimeUnit?) =
        scheduledExecutorService.schedule(command, delay, unit)

    override fun scheduleAtFixedRate(
        command: Runnable?,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit?
    ) = scheduledExecutorService.scheduleAtFixedRate(command, initialDelay, period, unit)

    override fun scheduleWithFixedDelay(
        command: Runnable?,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit?
    ) = scheduledExecutorService.scheduleWithFixedDelay(command, initialDelay, delay, unit)

    /**
     * Futures already tracked stay in futures, since nothing here removes them.
     */
    override fun shutdown() {
        // Doesn't call cancellableExecutorService shutdown method.
        scheduledExecutorService.shutdown()
    }

    override fun shutdownNow(): MutableList<Runnable> = scheduledExecutorService.shutdownNow()

    override fun submit(task: Runnable?) = scheduledExecutorService.submit(task)

    override fun <T : Any?> invokeAll(
        tasks: Collection<Callable<T>>?,
        timeout: Long,
        unit: TimeUnit?
    ) = scheduledExecutorService.invokeAll(tasks, timeout, unit)

    override fun <T : Any?> invokeAny(tasks: Collection<Callable<T>>?, timeout: Long, unit: TimeUnit?) =
        scheduledExecutorService.invokeAny(tasks, timeout, unit)

    /**
     * Goes through the base class's executorService rather than scheduledExecutorService. If that
     * is not a ScheduledExecutorService, nothing is scheduled and null is returned; otherwise the
     * future is tracked via addFuture before it is returned.
     */
    override fun <T> schedule(callable: Callable<T>, delay: Long, unit: TimeUnit): ScheduledFuture<T>? {
        Logger.dev("submit callable: $callable")
        return if (executorService is ScheduledExecutorService) {
            executorService.schedule(callable, delay, unit).let { addFuture(it) }
        } else {
            null
        }
    }

    override fun <T : Any?> submit(task: Runnable?, result: T) =
        scheduledExecutorService.submit(task, result)

    override fun <T : Any?> submit(task: Callable<T>?) = scheduledExecutorService.submit(task)
}
