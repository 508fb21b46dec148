/*
 * Guards executor submission and shutdown against shutdown state and exceptions. The IfEnabled
 * variants check isEnabled first and return null when the executor is shut down or the call
 * throws, while submitIfEnabledOrCall runs the task on the caller's thread instead. The shutdown
 * helpers wait up to a timeout and only log a timeout or an interruption.
 */
package com.sendbird.android.auth.internal.utils

import com.sendbird.android.auth.log.Logger

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    try {
        if (isEnabled()) {
            execute(runnable)
        }
    } catch (_: Exception) {

    }
}

internal fun ExecutorService.isEnabled(): Boolean {
    if (isShutdown || isTerminated) {
        Logger.dev("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
    }
    return !isShutdown && !isTerminated
}

internal fun ScheduledExecutorService.scheduleAtFixedRateIfEnabled(
    task: Runnable,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit
): ScheduledFuture<*>? {
    return try {
        if (isEnabled()) {
            scheduleAtFixedRate(task, initialDelay, period, unit)
        } else null
    } catch (_: Exception) {
        null
    }
}

internal fun <T> ScheduledExecutorService?.scheduleIfEnabled(
    task: Callable<T>,
    delay: Long,
    unit: TimeUnit
): Future<T>? {
    if (this == null) return null
    return try {
        if (isEnabled()) {
            schedule(task, delay, unit)
        } else null
    } catch (_: Exception) {
        null
    }
}

internal fun ExecutorService.shutdownAndAwait(timeout: Long = 100L) {
    shutdown()
    try {
        // A false result means tasks were still running when the timeout ran out; they keep
        // running, and the executor still accepts no new work.
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (ie: InterruptedException) {
        Logger.dev(ie)
    }
}

internal fun ExecutorService.shutdownNowAndAwait(timeout: Long = 100L): List<Runnable> {
    // shutdownNow interrupts running tasks and returns the queued ones that never started, and
    // those are handed back to the caller.
    val runnables = shutdownNow()
    try {
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (ie: InterruptedException) {
        Logger.dev(ie)
    }
    return runnables
}

internal fun <T> ExecutorService.submitIfEnabled(
    task: Callable<T>
): Future<T>? {
    return try {
        if (isEnabled()) {
            submit(task)
        } else null
    } catch (e: Exception) {
        null
    }
}

internal fun <T> ExecutorService?.submitIfEnabledOrCall(
    task: Callable<T>
): Future<T>? {
    if (this == null) {
        // With no executor, the task runs synchronously on the caller's thread, and null signals
        // that there is no future to wait on.
        task.call()
        return null
    }
    if (!isEnabled()) {
        task.call()
        return null
    }
    return try {
        submit(task)
    } catch (e: Exception) {
        // If submit throws, for example by rejecting work after shutdown, the task still runs
        // inline; exceptions from task.call itself propagate.
        task.call(); null
    }
}

internal fun <T> NamedExecutors.submitOnce(
    threadNamePrefix: String,
    call: Callable<T>
): Future<T> {
    val executor = newSingleThreadExecutor(threadNamePrefix)
    // Calling shutdown right after submit lets the queued call finish and the single thread then
    // exit, so the executor needs no later cleanup.
    val future = executor.submit(call)
    executor.shutdown()
    return future
}

internal fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return try {
        if (isEnabled()) {
            submit(task)
        } else null
    } catch (e: Exception) {
        null
    }
}
