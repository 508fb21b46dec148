/*
 * Runs work in two stages on two single threads: submit() queues the function on primaryExecutor
 * and a step on secondaryExecutor that blocks for that result, then applies transform. Submitting
 * under lock keeps transforms in submission order.
 */
package com.talratix.sessionmanager.inference

import app.concurrent.NamedThreadFactory
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class OrderedThreadedExecutor(name: String?) {

    val primaryExecutor: ExecutorService = Executors.newFixedThreadPool(1, NamedThreadFactory(name, false))
    val secondaryExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val lock = ReentrantLock()

    fun isTerminated(): Boolean {
        return primaryExecutor.isTerminated && secondaryExecutor.isTerminated
    }

    fun <T, U> submit(function: () -> T, transform: (T) -> U): Future<U>? {
        lock.withLock {
            // Returns null instead of throwing once either executor is shut down; if function
            // throws, future.get() throws and transform is skipped.
            return if (primaryExecutor.isShutdown || secondaryExecutor.isShutdown || isTerminated()) null
            else {
                val future = primaryExecutor.submit(function)
                secondaryExecutor.submit(Callable {
                    transform(future.get())
                })
            }
        }
    }

    companion object {
        private const val TAG = "OrderedThreadedExecutor"
    }
}
