/*
 * Wraps another ApiClient so that sends sharing an apiDedupKey within a time window share one
 * result; all other calls are delegated. Each key maps to an OngoingRequest holding its start time
 * and a FutureTask. A caller that finds a fresh entry runs and waits on the same task, so the
 * wrapped send runs once and every waiter gets its result or error. Entries older than the
 * interval are dropped on the next lookup for that key.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonObject
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.FutureTask
import kotlin.math.max

internal class ApiRequestDeduplicator(
    private val apiClient: ApiClient,
    private val requestDedupIntervalInMillis: () -> Long?
) : ApiClient by apiClient {

    private companion object {
        private const val DEDUPLICATION_DISABLED = 0L

        private const val MIN_INTERVAL_IN_MILLIS = 50L
    }

    private val ongoingRequests = ConcurrentHashMap<String, OngoingRequest>()

    /**
     * Reads the supplier on every access. Null, zero or negative gives 0 (disabled), and positive
     * values are raised to at least 50 ms; for example, 20 becomes 50 and 300 stays 300.
     */
    val intervalInMillis: Long
        get() = requestDedupIntervalInMillis()?.let { interval ->
            if (interval <= DEDUPLICATION_DISABLED) {
                DEDUPLICATION_DISABLED // deduplication disabled
            } else {
                max(interval, MIN_INTERVAL_IN_MILLIS)
            }
        } ?: DEDUPLICATION_DISABLED

    /**
     * Every caller calls run, but FutureTask executes its body only once. get then blocks until
     * that send finishes and returns the same value, or throws ExecutionException.
     */
    private fun <T> runAndGet(task: FutureTask<T>): T {
        task.run()
        return task.get()
    }

    override fun cancelAllRequests() {
        Logger.d(">> ApiRequestDeduplicator::cancelAllRequests()")
        // Clearing under the same lock as send keeps a concurrent lookup from seeing a
        // half-cleared map.
        synchronized(this.ongoingRequests) { ongoingRequests.clear() }
        apiClient.cancelAllRequests()
    }

    @Throws(SendbirdException::class)
    override fun send(request: ApiRequest, sessionKey: String?): JsonObject {
        Logger.d(
            "send(request: ${request::class.java.simpleName}, " +
                "key: ${request.apiDedupKey}, " +
                "interval: $intervalInMillis, " +
                "skipApiDedup: ${request.skipApiDedup})"
        )
        // When deduplication is disabled, or the request has no apiDedupKey, the request goes
        // straight to the wrapped client.
        if (intervalInMillis == DEDUPLICATION_DISABLED) {
            return apiClient.send(request, sessionKey)
        }

        val key = request.apiDedupKey ?: run {
            return apiClient.send(request, sessionKey)
        }

        // Expiry check, lookup and insert happen under one lock, so two callers with the same key
        // can't both create a task.
        val future = synchronized(this.ongoingRequests) {
            ongoingRequests[key]?.let {
                // For example, with a 300 ms interval, an entry made 350 ms ago is removed and a
                // new send is made. One made 100 ms ago is reused even if it has already finished,
                // and its stored result is returned.
                if (System.currentTimeMillis() - it.requestedAt > intervalInMillis) {
                    Logger.d("send(request: ${request::class.java.simpleName} removed expired request")
                    ongoingRequests.remove(key)
                }
            }

            // skipApiDedup forces a new task that replaces the map entry, so later callers within
            // the interval share the new one.
            ongoingRequests[key]?.takeUnless { request.skipApiDedup }
                ?.apply {
                    Logger.d("send(request: ${request::class.java.simpleName}) has cached request")
                }

                ?: let {
                    Logger.d("send(request: ${request::class.java.simpleName}) creates new ongoing request")
                    FutureTask { apiClient.send(request, sessionKey) }.let { task ->
                        OngoingRequest(requestedAt = System.currentTimeMillis(), future = task).also {
                            ongoingRequests[key] = it
                        }
                    }
                }
        }

        return try {
            runAndGet(future.future)
        } catch (e: Exception) {
            // A SendbirdException cause from the wrapped send is rethrown as is. Anything else is
            // wrapped in a new SendbirdException.
            throw e.cause as? SendbirdException ?: SendbirdException(e)
        }
    }
}
