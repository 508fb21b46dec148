/*
 * Helpers that submit, schedule or execute work only while an executor is neither shut down nor
 * terminated. Rejections and other exceptions become null results or no-ops instead of being
 * thrown. The shutdown helpers stop an executor, then wait a bounded time, logging rather than
 * throwing on timeout or interruption.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.auth.internal.utils.CancelableExecutorService
import com.sendbird.android.auth.log.Logger

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Exceptions from execute are swallowed, including a rejection when the executor shuts down
 * between the check and the call, so the runnable may silently not run.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    try {
        if (isEnabled()) {
            execute(runnable)
        }
    } catch (ignored: Exception) {
    }
}

internal fun ExecutorService.isEnabled(): Boolean {
    if (isShutdown() || isTerminated()) {
        Logger.dev("isEnabled ${this}: shutdown=${isShutdown()}, terminated=${isTerminated()}")
    }
    return !isShutdown() && !isTerminated()
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun ScheduledExecutorService.scheduleAtFixedRateIfEnabled(
    task: Runnable,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit
): ScheduledFuture<*>? {
    return try {
        if (isEnabled()) scheduleAtFixedRate(task, initialDelay, period, unit) else null
    } catch (t: Exception) {
        null
    }
}

/**
 * Accepts a null receiver and returns null for it, the same as for a disabled executor or a failed
 * schedule call.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> ScheduledExecutorService?.scheduleIfEnabled(
    task: Callable<T>,
    delay: Long,
    unit: TimeUnit
): Future<T>? {
    return try {
        if (this != null && this.isEnabled()) schedule(task, delay, unit) else null
    } catch (t: Exception) {
        null
    }
}

/**
 * Calls shutdown so queued tasks may still finish, then blocks up to timeout milliseconds (100 by
 * default). A timeout or interruption is only logged, and the method returns normally.
 */
internal fun ExecutorService.shutdownAndAwait(timeout: Long = 100) {
    shutdown()
    try {
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
}

/**
 * Uses shutdownNow to stop work and returns the tasks that never started.
 */
internal fun ExecutorService.shutdownNowAndAwait(timeout: Long = 100): List<Runnable> {
    val tasks = shutdownNow()
    try {
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }

    return tasks
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : Any> ExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return try {
        if (isEnabled()) submit(task) else null
    } catch (e: Exception) {
        null
    }
}

/**
 * If the receiver is null, disabled or rejects the task, the task is called synchronously on the
 * current thread and null is returned. Any exception from that direct call propagates to the
 * caller.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : Any> ExecutorService?.submitIfEnabledOrCall(task: Callable<T?>): Future<T>? {
    if (this == null) {
        task.call()
        return null
    }

    val future = try {
        if (this.isEnabled()) {
            @Suppress("UNCHECKED_CAST")
            this.submit(task) as Future<T>?
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
    if (future == null) {
        task.call()
    }
    return future
}

/**
 * Calling shutdown right after submit still lets the queued call run, and lets the one-off
 * executor finish once that call ends.
 */
internal fun <T : Any> NamedExecutors.submitOnce(
    threadNamePrefix: String,
    call: Callable<T>
): Future<T> {
    val executorService = newSingleThreadExecutor(threadNamePrefix)
    val future = executorService.submit(call)
    executorService.shutdown()
    return future
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T : Any> CancelableExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return try {
        if (isEnabled()) submit(task) else null
    } catch (e: Exception) {
        null
    }
}
