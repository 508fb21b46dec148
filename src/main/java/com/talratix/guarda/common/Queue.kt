/*
 * Runs each enqueued parameter through the subclass's execute on a background coroutine, allowing
 * at most maxConcurrency executions at once, and returns each result to its suspended caller.
 */
package com.talratix.guarda.common

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import logging.Logger
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback

abstract class Queue<T, U>(
    coroutineScope: CoroutineScope,
    maxConcurrency: Int,
) {
    private val requestChannel = Channel<RequestItem<T, U>>(Channel.UNLIMITED)
    /**
     * With maxConcurrency 2 and three requests, the third waits for a permit until one of the
     * first two finishes.
     */
    private val semaphore = Semaphore(maxConcurrency)
    val log: Logger by lazy { Logger.withTag(this::class.simpleName) }

    init {
        // One consumer loop launches a child coroutine per request, so the semaphore, not the
        // loop, limits how many execute at once.
        coroutineScope.launch(Dispatchers.Default) {
            for (request in requestChannel) {
                launch {
                    // Tracks the permit so that cancellation while waiting in acquire does not
                    // release a permit that was never taken.
                    var acquired = false
                    try {
                        // Acquire a permit (suspends if no permits are available)
                        semaphore.acquire()
                        acquired = true

                        val result = execute(request.param)
                        request.response.complete(result)
                    } catch (ee: CancellationException) {
                        request.response.completeExceptionally(ee)
                        // Rethrown so cancellation still reaches the scope after the waiting
                        // caller has been told.
                        throw ee
                    } catch (e: Exception) {
                        log.error("result: '${request.param}' exception: ${e.message}")
                        // Any other failure completes with the fallback, so enqueue's await still
                        // returns.
                        request.response.complete(ApiResultFallback)
                    } finally {
                        // Release the permit when done (even in case of exception)
                        if (acquired) semaphore.release()
                    }
                }
            }
        }
    }

    suspend fun enqueue(param: T): ApiResult<U> {
        val response = CompletableDeferred<ApiResult<U>>()
        requestChannel.send(RequestItem(param, response))
        log.debug("enqueued: '$param'")
        return response.await()
    }

    abstract suspend fun execute(param: T): ApiResult<U>
}
